/*
 * Models one optional service that can be attached to a request, read from JSON through Gson and
 * passed between Android components as a Parcelable. Display getters first check the type:
 * MULTI_OPTIONS entries prefer text and icons from the attached ServiceRequestGroup, and other
 * entries pick the Vietnamese or English field from DisplayUtils.isVietnamese(), with a generic
 * fallback. Selection is kept in two fields, selectedValue and quantityValue. The selected setter
 * keeps them in step, and isActive and quantity read them back. writeToParcel and the Parcel
 * constructor must handle fields in the same order. For multi-option services, per-path labels,
 * prices and copies come from each option's and value's selectedPathIndexes.
 */
package app.api.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import app.cache.JsonModel
import app.util.DisplayUtils
import app.util.NumberFormatter
import com.garrefen.library.model.PriceBlock
import com.garrefen.library.model.order.RequestTier
import com.google.gson.annotations.SerializedName

/**
 * Implements Cloneable so clone() can use Object.clone, which copies fields shallowly: lists and
 * referenced objects are shared between the original and the copy.
 */
class ServiceRequest() : JsonModel, Parcelable, Cloneable {
    @SerializedName("name_en_us")
    var nameEnUs: String? = null

    @SerializedName("name_vi_vn")
    var nameViVn: String? = null

    private var order = 0

    var type: String? = null

    var category: String? = null

    private var serviceId: String? = null

    @SerializedName("localizedName")
    private var localizedNameValue: String? = null

    var baseAmount = 0.0

    @SerializedName("item_price")
    var itemPrice = 0.0

    @SerializedName("original_price")
    var originalPrice = 0.0

    @SerializedName("selected")
    private var selectedValue = false

    @SerializedName("num")
    private var quantityValue = 0.0

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("value")
    var value = 0.0

    private var mapIconUrl: String? = null

    private var defaultSelected = false

    @SerializedName("enable")
    private var enabled = true

    @SerializedName("description")
    private var descriptionValue: String? = null

    @SerializedName("description_vi_vn")
    private var descriptionViVn: String? = null

    @SerializedName("description_en_us")
    private var descriptionEnUs: String? = null

    /**
     * -1 is the default for both input bounds. It is also what writeToParcel writes for null, so a
     * null bound comes back as -1 after a parcel round trip.
     */
    @SerializedName("max_input")
    private var maxInput: Int? = -1

    @SerializedName("min_input")
    private var minInput: Int? = -1

    @SerializedName("img_url")
    private var imageUrl: String? = null

    @SerializedName("support_remarks")
    private var supportRemarks = false

    @SerializedName("supplierDescription")
    private var supplierDescriptionValue: String? = null

    private var supplierDescriptionDefault: String? = null

    @SerializedName("delivery_option")
    var deliveryOption = false

    val isDeliveryOption: Boolean
        get() = deliveryOption


    @SerializedName("description_url")
    var descriptionUrl: String? = null

    /**
     * Stays -1 until splitByPathIndexes gives each copy the single path index that copy stands
     * for.
     */
    @SerializedName("path_index")
    var pathIndex = -1

    @JvmField
    var autoSelect: Boolean = false

    @SerializedName("send_sms")
    private var sendSms = false

    @SerializedName("sms_demo")
    private var smsDemo: String? = null

    @SerializedName("sms_template")
    private var smsTemplate: String? = null

    @SerializedName("supplier_description_url")
    var supplierDescriptionUrl: String? = null

    @SerializedName("tier_list")
    var tierList: List<RequestTier>? = null

    @SerializedName("options")
    var options: List<RequestTier>? = null

    /**
     * Path indexes this request was chosen for. splitByPathIndexes makes one copy per entry, so an
     * empty set yields an empty list.
     */
    @SerializedName("selected_path_indexes")
    var selectedPathIndexes: Set<Int> = emptySet()

    @SerializedName("tier_code")
    var tierCode: String? = null

    @SerializedName("option_code")
    var optionCode: String? = null

    @SerializedName("option_detail")
    var optionDetail: String? = null

    var selectedTier: RequestTier? = null
    private var selectedOption: RequestTier? = null

    @SerializedName("title_description_en_us")
    private var titleEnUs: String? = null

    @SerializedName("title_description_vi_vn")
    private var titleViVn: String? = null

    /**
     * Highest drop-off point number that the COD checks accept. With the default -1,
     * isCodInsuranceFor and isCodPayableFor are false for any drop-off point of 0 or more.
     */
    @SerializedName("applied_stp_num")
    private var appliedStpNum = -1

    @SerializedName("price_blocks")
    private var priceBlocks: List<PriceBlock>? = null

    @SerializedName("benefit_url")
    private var benefitUrl: String? = null

    @SerializedName("max_distance")
    private var maxDistance = 0.0

    @SerializedName("subtype")
    private var subtype: String? = null

    @SerializedName("transfer_cod")
    private var transferCod = false

    @SerializedName("required_item_value")
    private var requiredItemValue: Boolean? = false

    @SerializedName("max_item_value")
    private var maxItemValue: Double? = null

    @SerializedName("group_id")
    var groupId: String? = null

    @SerializedName("request_group")
    var requestGroup: ServiceRequestGroup? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format. The Parcel constructor reads the same fields in
     * the same order, so adding, removing or reordering a write needs the same change there, or
     * every later field reads shifted. Nulls are flattened on the way out: maxInput and minInput
     * become -1, maxItemValue becomes 0.0 and requiredItemValue becomes false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameEnUs)
        dest.writeString(nameViVn)
        dest.writeInt(order)
        dest.writeString(type)
        dest.writeString(category)
        dest.writeString(serviceId)
        dest.writeDouble(baseAmount)
        dest.writeDouble(itemPrice)
        dest.writeDouble(originalPrice)
        // Writes the result of the localizedName getter, not localizedNameValue. A MULTI_OPTIONS
        // entry with a group name, or another entry with a name for the current language,
        // therefore stores that resolved text, and the constructor reads it back into
        // localizedNameValue.
        dest.writeString(localizedName)
        dest.writeByte((if (selectedValue) 1 else 0).toByte())
        dest.writeDouble(quantityValue)
        dest.writeString(iconUrl)
        dest.writeDouble(value)
        dest.writeString(mapIconUrl)
        dest.writeByte((if (defaultSelected) 1 else 0).toByte())
        dest.writeByte((if (enabled) 1 else 0).toByte())
        dest.writeString(descriptionValue)
        dest.writeString(descriptionViVn)
        dest.writeString(descriptionEnUs)
        dest.writeInt(if (maxInput == null) -1 else maxInput!!)
        dest.writeInt(if (minInput == null) -1 else minInput!!)
        // Goes through getImageUrl(), so a MULTI_OPTIONS entry with a group icon stores the
        // group's icon URL in place of imageUrl.
        dest.writeString(getImageUrl())
        dest.writeByte((if (supportRemarks) 1 else 0).toByte())
        dest.writeString(supplierDescriptionValue)
        dest.writeString(supplierDescriptionDefault)
        dest.writeByte((if (deliveryOption) 1 else 0).toByte())
        dest.writeString(descriptionUrl)
        dest.writeInt(pathIndex)
        dest.writeByte((if (autoSelect) 1 else 0).toByte())
        dest.writeByte((if (sendSms) 1 else 0).toByte())
        dest.writeString(smsDemo)
        dest.writeString(smsTemplate)
        dest.writeString(supplierDescriptionUrl)
        dest.writeList(tierList)
        dest.writeList(options)
        dest.writeString(tierCode)
        dest.writeString(optionCode)
        dest.writeString(optionDetail)
        dest.writeParcelable(selectedTier, flags)
        dest.writeParcelable(selectedOption, flags)
        dest.writeString(titleEnUs)
        dest.writeString(titleViVn)
        dest.writeInt(appliedStpNum)
        dest.writeList(priceBlocks)
        dest.writeString(benefitUrl)
        dest.writeDouble(maxDistance)
        dest.writeString(subtype)
        dest.writeByte((if (transferCod) 1 else 0).toByte())
        dest.writeByte((if (requiredItemValue == true) 1 else 0).toByte())
        dest.writeDouble(if (maxItemValue == null) 0.0 else maxItemValue!!)
        dest.writeString(groupId)
        // The set is sent as a list, and the constructor rebuilds it with toSet().
        dest.writeList(selectedPathIndexes.toList())
        dest.writeParcelable(requestGroup, flags)
    }

    /**
     * Starts from the no-arg constructor's defaults, then reads fields in writeToParcel's order.
     * The multi-options title, description and name are not in the parcel, so they stay null.
     */
    protected constructor(parcel: Parcel) : this() {
        nameEnUs = parcel.readString()
        nameViVn = parcel.readString()
        order = parcel.readInt()
        type = parcel.readString()
        category = parcel.readString()
        serviceId = parcel.readString()
        baseAmount = parcel.readDouble()
        itemPrice = parcel.readDouble()
        originalPrice = parcel.readDouble()
        localizedNameValue = parcel.readString()
        selectedValue = parcel.readByte().toInt() != 0
        quantityValue = parcel.readDouble()
        iconUrl = parcel.readString()
        value = parcel.readDouble()
        mapIconUrl = parcel.readString()
        defaultSelected = parcel.readByte().toInt() != 0
        enabled = parcel.readByte().toInt() != 0
        descriptionValue = parcel.readString()
        descriptionViVn = parcel.readString()
        descriptionEnUs = parcel.readString()
        maxInput = parcel.readInt()
        minInput = parcel.readInt()
        imageUrl = parcel.readString()
        supportRemarks = parcel.readByte().toInt() != 0
        supplierDescriptionValue = parcel.readString()
        supplierDescriptionDefault = parcel.readString()
        deliveryOption = parcel.readByte().toInt() != 0
        descriptionUrl = parcel.readString()
        pathIndex = parcel.readInt()
        autoSelect = parcel.readByte().toInt() != 0
        sendSms = parcel.readByte().toInt() != 0
        smsDemo = parcel.readString()
        smsTemplate = parcel.readString()
        supplierDescriptionUrl = parcel.readString()
        // A fresh instance has null lists, so each list is created before readList fills it. After
        // unparceling, tierList, options and priceBlocks are non-null even if they were null when
        // written.
        if (tierList == null) tierList = ArrayList()
        parcel.readList(tierList!!, RequestTier::class.java.classLoader)
        if (options == null) options = ArrayList()
        parcel.readList(options!!, RequestTier::class.java.classLoader)
        tierCode = parcel.readString()
        optionCode = parcel.readString()
        optionDetail = parcel.readString()
        selectedTier = parcel.readParcelable(RequestTier::class.java.classLoader)
        selectedOption = parcel.readParcelable(RequestTier::class.java.classLoader)
        titleEnUs = parcel.readString()
        titleViVn = parcel.readString()
        appliedStpNum = parcel.readInt()
        if (priceBlocks == null) priceBlocks = ArrayList()
        parcel.readList(priceBlocks!!, PriceBlock::class.java.classLoader)
        benefitUrl = parcel.readString()
        maxDistance = parcel.readDouble()
        subtype = parcel.readString()
        transferCod = parcel.readByte().toInt() != 0
        requiredItemValue = parcel.readByte().toInt() != 0
        maxItemValue = parcel.readDouble()
        groupId = parcel.readString()
        val pathIndexList = ArrayList<Int>()
        // Read with a null class loader for the boxed Int entries, then converted to a set to
        // match the field type.
        parcel.readList(pathIndexList, null)
        selectedPathIndexes = pathIndexList.toSet()
        requestGroup = parcel.readParcelable(ServiceRequestGroup::class.java.classLoader)
    }

    fun setSupportRemarks(supportRemarks: Boolean) {
        this.supportRemarks = supportRemarks
    }

    /** The request takes a note from the user (the server's support_remarks). */
    val hasNote: Boolean get() = supportRemarks


    fun setBenefitUrl(benefitUrl: String?) {
        this.benefitUrl = benefitUrl
    }

    fun setTitleEnUs(titleEn: String?) {
        titleEnUs = titleEn
    }

    /**
     * Stored values below 1 read as 0.0; for example, a stored 0.5 returns 0.0. isActive compares
     * the raw stored value against 0, so it treats 0.5 as active for ITEM and PER_UNIT.
     */
    var quantity: Double
        get() = if (quantityValue >= 1) quantityValue else 0.0
        set(value) {
            quantityValue = value
        }

    fun setTitleViVn(titleVi: String?) {
        titleViVn = titleVi
    }

    fun setTransferCod(transferCod: Boolean) {
        this.transferCod = transferCod
    }

    fun getRequiredItemValue(): Boolean? {
        return requiredItemValue
    }

    fun setDescriptionEnUs(descriptionEnUs: String?) {
        this.descriptionEnUs = descriptionEnUs
    }

    /**
     * Searches only while selectedOption is null and optionCode is non-empty. It takes the first
     * entry of options whose code equals optionCode and caches it. It also copies optionDetail
     * into that option's optionText, which changes the RequestTier object held in options. With no
     * match, or a null or empty code, it returns the current selectedOption, which may be null.
     */
    fun resolveSelectedOption(): RequestTier? {
        if (selectedOption == null && optionCode != null && optionCode!!.isNotEmpty()) {
            options?.let { list ->
                for (opt in list) {
                    if (optionCode == opt.code) {
                        selectedOption = opt
                        if (optionDetail != null) {
                            opt.optionText = optionDetail
                        }
                        break
                    }
                }
            }
        }
        return selectedOption
    }

    /**
     * Tries three sources in order: selectedTier, then the first tier in tierList whose code
     * equals tierCode, then the first tier if getDefault is true. Nothing is cached, so each call
     * repeats the search. With getDefault false and no match, it returns null.
     */
    fun resolveTier(getDefault: Boolean = true): RequestTier? {
        val tier = selectedTier ?: tierList?.find { tier ->
            tier.code == tierCode
        } ?: if (getDefault) getFirstTier() else null
        return tier
    }

    fun setDescriptionViVn(descriptionViVn: String?) {
        this.descriptionViVn = descriptionViVn
    }

    val isDefault: Boolean
        get() = defaultSelected

    fun setDefaultSelected(_default: Boolean) {
        defaultSelected = _default
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    val isSendSms: Boolean
        get() {
            return sendSms
        }

    fun getFirstTier(): RequestTier? {
        return tierList?.firstOrNull()
    }

    fun setCategoryLabel(category: String?) {
        this.category = category
    }

    /**
     * The setter writes only supplierDescriptionValue. The getter falls back to
     * supplierDescriptionDefault when that value is null.
     */
    var supplierDescription: String?
        get() = supplierDescriptionValue ?: supplierDescriptionDefault
        set(value) {
            supplierDescriptionValue = value
        }

    fun setImageUrl(imgUrl: String?) {
        imageUrl = imgUrl
    }

    fun setMapIconUrl(mapIconUrl: String?) {
        this.mapIconUrl = mapIconUrl
    }

    fun setMaxDistance(maxDistance: Double) {
        this.maxDistance = maxDistance
    }

    /**
     * For MULTI_OPTIONS it returns the group's title if there is one, else multiOptionsTitle, and
     * never the localized fields. Any other type returns titleViVn when
     * DisplayUtils.isVietnamese() is true and titleEnUs otherwise. There is no fallback between
     * the two, so a missing translation gives null.
     */
    fun getTitle(): String? {
        // If this is a multi-options service, prefer the request group title
        if (type == "MULTI_OPTIONS") {
            val group = requestGroup
            val groupTitle = group?.getTitle()
            if (groupTitle != null) {
                return groupTitle
            }
            return multiOptionsTitle
        }
        return if (DisplayUtils.isVietnamese()) titleViVn else titleEnUs
    }

    fun setMaxInput(maxInput: Int?) {
        this.maxInput = maxInput
    }

    fun setMaxItemValue(maxItemValue: Double?) {
        this.maxItemValue = maxItemValue
    }

    fun setMinInput(minInput: Int?) {
        this.minInput = minInput
    }

    /**
     * The copy shares tierList, options, priceBlocks, selectedTier and requestGroup with the
     * source. Assign new lists on the copy rather than changing shared ones. The catch branch
     * returns a blank instance holding only default values.
     */
    public override fun clone(): ServiceRequest {
        return try {
            super.clone() as ServiceRequest
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            ServiceRequest()
        }
    }

    fun hasOptions(): Boolean {
        return options?.isNotEmpty() == true
    }

    /**
     * Returns null unless type is ITEM. When originalPrice is 0 or not above itemPrice, the result
     * is a plain String of currency plus the formatted itemPrice. Otherwise it is a
     * SpannableString of old and new price joined by one space. For example, with currency "$" and
     * formatted prices "120" and "100", "$120 $100" gets a strikethrough over indices 0 to 4 and
     * red color from index 5 to the end.
     */
    fun formatPrice(currency: String): Any? {
        var priceView: Any? = null
        if ("ITEM" == type) {
            if (originalPrice == 0.0 || !(originalPrice > itemPrice)) {
                priceView = currency + NumberFormatter.formatSmart(itemPrice)
            } else {
                val strikethrough = StrikethroughSpan()
                val oldPrice = currency + NumberFormatter.formatSmart(originalPrice)
                val newPrice = currency + NumberFormatter.formatSmart(itemPrice)
                val spannable = SpannableString("$oldPrice $newPrice")
                spannable.setSpan(strikethrough, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.RED), oldPrice.length + 1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceView = spannable
            }
        }
        return priceView
    }

    fun hasTiers(): Boolean {
        return tierList?.isNotEmpty() == true
    }

    /**
     * Uses the same rule and layout as formatPrice, applied directly to textView. For a null view
     * or a type other than ITEM it does nothing, so the view keeps its previous text. Setting the
     * text with BufferType.SPANNABLE is what lets textView.text be cast to Spannable and styled in
     * place.
     */
    fun bindPrice(textView: TextView?, currency: String) {
        if ("ITEM" == type) {
            if (textView != null) {
                if (originalPrice == 0.0 || !(originalPrice > itemPrice)) {
                    textView.text = currency + NumberFormatter.formatSmart(itemPrice)
                } else {
                    val priceView = StrikethroughSpan()
                    val oldPrice = currency + NumberFormatter.formatSmart(originalPrice)
                    val newPrice = currency + NumberFormatter.formatSmart(itemPrice)
                    val text = "$oldPrice $newPrice"
                    textView.setText(text, TextView.BufferType.SPANNABLE)
                    val spannable = textView.text as Spannable
                    spannable.setSpan(priceView, 0, oldPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(Color.RED), oldPrice.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    fun getBenefitUrl(): String? {
        return benefitUrl
    }

    val isEnabled: Boolean
        get() {
            return enabled
        }

    /**
     * Maps tierCode to a level number: TIER_2 gives 1, TIER_3 gives 2 and TIER_4 gives 3. Any
     * other code, including null, gives null.
     */
    fun getTierLevel(): Int? {
        return when (tierCode) {
            "TIER_2" -> 1
            "TIER_3" -> 2
            "TIER_4" -> 3
            else -> null
        }
    }

    val isCodInsurance: Boolean
        get() {
            return "COD_INSURANCE" == type
        }

    fun setOrder(order: Int) {
        this.order = order
    }

    fun isCodInsuranceFor(dropOffPoint: Int): Boolean {
        return isCodInsurance && dropOffPoint <= appliedStpNum
    }

    /**
     * True only when groupId is BOCXEP and category contains LOADERS. The selected setter uses it
     * to clear the quantity on deselection.
     */
    fun requiresLoaders(): Boolean {
        return "BOCXEP" == groupId && category?.contains("LOADERS") == true
    }

    val isBocxepTier: Boolean
        get() {
            return "BOCXEP" == groupId && "TIER" == type
        }

    /**
     * For MULTI_OPTIONS, the group's description wins, then multiOptionsDescription. Otherwise the
     * field for the current language is used, and descriptionValue covers a missing translation.
     * The setter writes only descriptionValue, so it does not replace an existing localized
     * description.
     */
    var description: String?
        set(value) {
            descriptionValue = value
        }
        get() {
            // If this is a multi-options service, prefer the request group description
            if (type == "MULTI_OPTIONS") {
                val group = requestGroup
                val groupDesc = group?.getDescription()
                if (groupDesc != null) {
                    return groupDesc
                }
                return multiOptionsDescription
            }
            val descViVn = if (DisplayUtils.isVietnamese()) descriptionViVn else descriptionEnUs
            return descViVn ?: descriptionValue
        }

    val isPaymentOnDelivery: Boolean
        get() {
            return "epayment_on_delivery" == subtype
        }

    fun setPriceBlocks(list: List<PriceBlock>?) {
        priceBlocks = list
    }

    /**
     * All three conditions must hold: subtype is epayment_on_delivery, dropOffPoint is not above
     * appliedStpNum, and cod is positive. For example, with appliedStpNum 2, drop-off point 3
     * returns false.
     */
    fun isCodPayableFor(dropOffPoint: Int, cod: Double): Boolean {
        return isPaymentOnDelivery && dropOffPoint <= appliedStpNum && cod > 0
    }

    val isPackageInsurance: Boolean
        get() {
            return "PACKAGE_INSURANCE" == type
        }

    /**
     * For ITEM and PER_UNIT the request counts as active by its raw quantity. Every other type,
     * including a null type, uses the selected flag.
     */
    val isActive: Boolean
        get() {
            return if (type != "ITEM" && type != "PER_UNIT") selectedValue else quantityValue > 0
        }

    fun setRequiredItemValue(requiredItemValue: Boolean?) {
        this.requiredItemValue = requiredItemValue
    }

    /**
     * For MULTI_OPTIONS without a group icon, and for every other type, it returns imageUrl.
     * Unlike getTitle, there is no separate multi-options fallback.
     */
    fun getImageUrl(): String? {
        // If this is a multi-options service, prefer the request group icon
        if (type == "MULTI_OPTIONS") {
            val group = requestGroup
            val groupIcon = group?.iconUrl
            if (groupIcon != null) {
                return groupIcon
            }
        }
        return imageUrl
    }

    val isTransferCod: Boolean
        get() {
            return transferCod
        }

    /**
     * These steps run before the flag is stored. For types other than ITEM and PER_UNIT, a zero
     * quantity follows the flag: a TIER request at 0.0 becomes 1.0 when selected. A non-zero
     * quantity is left alone, so deselecting afterwards keeps 1.0. Deselecting a BOCXEP TIER also
     * clears selectedTier and selectedOption. Deselecting a BOCXEP request whose category contains
     * LOADERS resets the quantity to 0.0.
     */
    @get:JvmName("isSelected")
    var selected: Boolean
        get() = selectedValue
        set(selected) {
            if (quantityValue == 0.0 && !listOf("ITEM", "PER_UNIT").contains(type)) {
                quantityValue = if (selected) 1.0 else 0.0
            }
            if (isBocxepTier && !selected) {
                selectedTier = null
                setSelectedOption(null)
            }
            if (requiresLoaders() && !selected) {
                quantityValue = 0.0
            }
            this.selectedValue = selected
        }

    /**
     * Returns the price of the first block, in list order, whose isInRange accepts cod, so
     * overlapping blocks resolve to the earlier one. A null priceBlocks list or no match returns
     * 0.
     */
    fun findPriceForAmount(cod: Long): Long {
        for (priceBlock in priceBlocks ?: return 0) {
            if (priceBlock.isInRange(cod)) {
                return priceBlock.price()
            }
        }
        return 0
    }

    fun setSelectedOption(selectedOption: RequestTier?) {
        this.selectedOption = selectedOption
    }

    // ============================================================================
    // Multi-Options Support
    // ============================================================================

    private var multiOptionsTitle: String? = null

    private var multiOptionsDescription: String? = null

    private var multiOptionsName: String? = null

    /**
     * Walks the options selected for pathIndex in list order. Each option contributes the
     * non-empty short names of its values selected for that path, joined by " | ". Only when there
     * are none does it contribute its own shortName(). For example, option A with selected values
     * X and Y, then option B with none and short name B, gives "X | Y | B". Returns null when
     * options is null and an empty string when nothing matches.
     */
    fun buildPathLabel(pathIndex: Int): String? {
        // Build label from options that are selected for this path
        val list = options ?: return null
        var label = ""

        for (option in list.filter { it.selectedPathIndexes.contains(pathIndex) }) {
            val optionLabel = option.shortName()
            val valueLabels = option.values
                ?.filter { it.selectedPathIndexes.contains(pathIndex) }
                ?.fold("") { acc, value ->
                    val shortName = value.shortName
                    when {
                        shortName.isNullOrEmpty() -> acc
                        acc.isEmpty() -> shortName
                        else -> "$acc | $shortName"
                    }
                }

            if (!valueLabels.isNullOrEmpty()) {
                label = if (label.isEmpty()) valueLabels else "$label | $valueLabels"
                continue
            }
            // When an option without value labels comes first, it sets the label to its short
            // name. If that name is null the label stays empty, so a later option can still start
            // it.
            if (label.isEmpty()) {
                label = optionLabel ?: ""
                continue
            }
            // Once a label exists, an option with neither values nor a short name is skipped,
            // and later options are still added to the label.
            if (optionLabel.isNullOrEmpty()) {
                continue
            }
            label = "$label | $optionLabel"
        }

        return label
    }

    /**
     * A zero or negative maxDistance means no limit and returns Double.MAX_VALUE. Otherwise the
     * value is divided by 1000; for example, 2500.0 gives 2.5.
     */
    val maxDistanceKm: Double
        get() {
            return if (maxDistance <= 0) Double.MAX_VALUE else maxDistance / 1000.0
        }

    fun getMaxInput(): Int? {
        return maxInput
    }

    fun setSendSms(sendSms: Boolean) {
        this.sendSms = sendSms
    }

    fun getMaxItemValue(): Double? {
        return maxItemValue
    }

    /**
     * Sums, over the options selected for pathIndex, each option's price plus the prices of its
     * values selected for that path, treating null prices as 0.0. For example, an option priced
     * 10.0 with selected values priced 2.0 and 3.0 gives 15.0. Returns null only when options is
     * null; no matching option gives 0.0.
     */
    fun calculatePriceForPath(pathIndex: Int): Double? {
        // Calculate price based on selected options and values
        return options?.filter { it.selectedPathIndexes.contains(pathIndex) }?.sumOf { option ->
            val optionPrice = option.price ?: 0.0
            val valuePrice = option.values
                ?.filter { it.selectedPathIndexes.contains(pathIndex) }
                ?.sumOf { it.price ?: 0.0 } ?: 0.0
            optionPrice + valuePrice
        }
    }

    fun setServiceId(serviceId: String?) {
        this.serviceId = serviceId
    }

    fun getMinInput(): Int? {
        return minInput
    }

    /**
     * Produces one shallow clone per entry of selectedPathIndexes, in the set's iteration order.
     * Each clone gets pathIndex set, and its options are narrowed to those selected for that path.
     * Each option is copied with only its values selected for that path. Every copy still carries
     * the full selectedPathIndexes and shares tierList, priceBlocks and requestGroup with this
     * request, which itself is not changed.
     */
    fun splitByPathIndexes(): List<ServiceRequest> {
        return selectedPathIndexes.map { pathIdx ->
            val newRequest = this.clone()
            newRequest.pathIndex = pathIdx

            // Filter options to only include those selected for this path
            val filteredOptions = options?.filter { it.selectedPathIndexes.contains(pathIdx) }
                ?.map { option ->
                    // Filter values within each option
                    val filteredValues = option.values?.filter { value ->
                        value.selectedPathIndexes.contains(pathIdx)
                    }
                    option.copy(values = filteredValues)
                }

            newRequest.options = filteredOptions
            newRequest
        }
    }

    fun setSmsDemo(smsDemo: String?) {
        this.smsDemo = smsDemo
    }

    fun setSmsTemplate(smsTemplate: String?) {
        this.smsTemplate = smsTemplate
    }

    /**
     * For MULTI_OPTIONS, the group name is preferred, then localizedNameValue. Other types prefer
     * the name for the current language and fall back to localizedNameValue. The setter writes
     * only that fallback.
     */
    var localizedName: String?
        set(value) {
            localizedNameValue = value
        }
        get() {
            // If this is a multi-options service, prefer the request group name
            if (type == "MULTI_OPTIONS") {
                val group = requestGroup
                val groupName = group?.getName()
                if (groupName != null) {
                    return groupName
                }
                return localizedNameValue
            }
            return (if (DisplayUtils.isVietnamese()) nameViVn else nameEnUs) ?: localizedNameValue
        }

    fun setSubtype(subtype: String?) {
        this.subtype = subtype
    }

    /**
     * Differs from localizedName only for MULTI_OPTIONS without a group name, where it returns
     * multiOptionsName instead of localizedNameValue. For other types, the localizedName fallback
     * resolves to localizedNameValue.
     */
    val displayName: String?
        get() {
            // If this is a multi-options service, prefer the request group name
            if (type == "MULTI_OPTIONS") {
                val group = requestGroup
                val groupName = group?.getName()
                if (groupName != null) {
                    return groupName
                }
                return multiOptionsName
            }
            return (if (DisplayUtils.isVietnamese()) nameViVn else nameEnUs) ?: localizedName
        }

    fun setAppliedStpNum(appliedStpNum: Int) {
        this.appliedStpNum = appliedStpNum
    }

    /**
     * Android's Parcelable mechanism calls createFromParcel to rebuild an instance through the
     * Parcel constructor, and newArray to allocate typed arrays.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequest> = object : Parcelable.Creator<ServiceRequest> {
            override fun createFromParcel(source: Parcel): ServiceRequest {
                return ServiceRequest(source)
            }

            override fun newArray(size: Int): Array<ServiceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
