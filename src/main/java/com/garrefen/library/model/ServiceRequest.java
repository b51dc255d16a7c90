/*
 * ServiceRequest models one add-on service on an order, with its pricing, localized text,
 * selection state and tier or option choices. It is filled either by parse from an org.json object
 * or by Gson through the @SerializedName names. It is written back either as a full JSON copy
 * (toJSON) or as a compact request body (toJSONRequest). The selected tier and option are resolved
 * lazily from the codes read in parse and then cached, and the insurance getters pick the
 * PriceBlock whose range holds a COD amount. The object also moves between Android components as a
 * Parcelable, so writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order.
 */
package com.garrefen.library.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.garrefen.library.model.order.RequestTier;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import r7.UrlConfig;
import w6.JsonParsable;
import w7.AppLocale;
import w7.NumberFormatUtils;

public class ServiceRequest implements JsonParsable, Parcelable, Cloneable {

    /**
     * The type string read in parse is compared against these constants. It decides which fields
     * toJSONRequest sends and whether isSelected and setSelected go by quantity or by the selected
     * flag.
     */
    public static final String TYPE_COMMISSION_PERCENTAGE = "COMMISSION_PERCENTAGE";
    public static final String TYPE_COMMISSION_FLAT = "COMMISSION_FLAT";
    public static final String TYPE_COMMISSION_DISTANCE_PERCENTAGE = "COMMISSION_DISTANCE_PERCENTAGE";
    public static final String TYPE_ITEM = "ITEM";
    public static final String TYPE_PER_UNIT = "PER_UNIT";
    public static final String TYPE_TIER = "TIER";
    public static final String TYPE_BOOLEAN = "BOOLEAN";
    public static final String TYPE_COD_INSURANCE = "COD_INSURANCE";

    /**
     * Compared against subtype, not type, in isPOD.
     */
    public static final String SUB_TYPE_POD = "POD";
    /**
     * Holds the value of the key "name_" plus the lower-cased default locale, for example
     * "name_vi_vn" under vi_VN. When it is set and non-empty it wins over name in getName.
     */
    private String name_locale;
    /**
     * Starts true, and parse overwrites it only when the JSON carries an "enable" key.
     */
    private boolean enable = true;
    private String name;

    private int order;
    private String type;
    private String _id;
    private String service_id;
    private double price;
    private double item_price;
    private double original_price;
    private boolean selected;
    private String icon_url;
    private boolean _default;
    @SerializedName("value")
    private double value = 0f;

    private String map_icon_url;

    private String description;
    private String description_locale;
    /**
     * A value of -1 means unset, and toJSON leaves out max_input and min_input while they are
     * negative.
     */
    private int max_input = -1;
    private int min_input = -1;
    private String img_url;
    @SerializedName("path_index")
    private int pathIndex = -1;
    @SerializedName("send_sms")
    private boolean sendSMS = false;
    @SerializedName("sms_demo")
    private String smsDemo;
    @SerializedName("sms_template")
    private String smsTemplate;
    @SerializedName("applied_stp_num")
    private int appliedStpNum = -1;

    @SerializedName("support_remarks")
    private boolean mSupportRemarks;
    private String mSupplierDescriptionLocale;
    private String mSupplierDescription;
    @SerializedName("delivery_option")
    private boolean deliveryOption;
    @SerializedName("description_url")
    private String descriptionUrl;

    @SerializedName("supplier_description_url")
    private String supplierDescriptionUrl;

    /**
     * In this class the flag is only written to and read from the Parcel.
     */
    public boolean valid;
    @SerializedName("tier_list")
    private List<RequestTier> tierList;
    @SerializedName("options")
    private List<RequestTier> options;
    @SerializedName("tier_code")
    private String currentTierCode;
    @SerializedName("option_code")
    private String currentOptionCode;
    @SerializedName("option_detail")
    private String currentOptionDetail;
    /**
     * These cache the RequestTier objects matched by getSelectedTier and getSelectedOption, or set
     * through the setters. toJSON and toJSONRequest read codes from these objects, not from the
     * current*Code strings.
     */
    private RequestTier selectedTier;
    private RequestTier selectedOption;
    @SerializedName("title_description_en_us")
    private String titleEn;
    @SerializedName("title_description_vi_vn")
    private String titleVi;
    @SerializedName("price_blocks")
    private List<PriceBlock> priceBlocks;
    @SerializedName("benefit_url")
    private String benefitUrl;
    @SerializedName("max_distance")
    private double maxDistance; //meter

    @SerializedName("subtype")
    private String subtype;
    @SerializedName("transfer_cod")
    private boolean transferCod;
    @SerializedName("num")
    private double quantity = 0f;

    public ServiceRequest() {
    }

    /**
     * Acts only for ITEM services with a non-null view. When a nonzero original price exceeds
     * item_price it shows both prices: the original struck through, then the current one in red.
     * Otherwise it shows only the current price.
     */
    public void formatPriceItem(TextView textView, String textPrefix) {
        if (TYPE_ITEM.equals(type)) {
            if (textView != null) {
                if (original_price != 0.0 && original_price > item_price) {
                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                    String originPrice = textPrefix + NumberFormatUtils.format(original_price);
                    String normalPrice = textPrefix + NumberFormatUtils.format(item_price);
                    String remainingText = originPrice + " " + normalPrice;
                    // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the
                    // next line relies on.
                    textView.setText(remainingText, TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) textView.getText();
                    // The strike covers exactly the original-price text. For example, if
                    // originPrice is 5 characters, the strike spans 0 to 5 and the red span starts
                    // at 6, so the separating space at index 5 gets no style.
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(
                            new ForegroundColorSpan(Color.RED), originPrice.length() + 1, remainingText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else {
                    textView.setText(textPrefix + NumberFormatUtils.format(item_price));
                }
            }
        }
    }

    public int getAppliedStpNum() {
        return appliedStpNum;
    }

    public String getBenefitUrl() {
        return benefitUrl;
    }

    public String getCurrentOptionCode() {
        return currentOptionCode;
    }

    public String getCurrentOptionDetail() {
        return currentOptionDetail;
    }

    public String getCurrentTierCode() {
        return currentTierCode;
    }

    /**
     * Prefers the locale-specific description read under "description_" plus the locale, then the
     * plain description. The result is null only when both are null.
     */
    public String getDescriptionBaseOnLocale() {
        if (null != description_locale)
            return description_locale;
        if (null != description)
            return description;
        return null;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public String getId() {
        return _id;
    }

    public String getImageUrl() {
        return img_url;
    }

    /**
     * Returns the price of the first block, in list order, whose range holds cod, so block order
     * matters if ranges overlap. It returns 0 when there are no blocks, when cod is 0 or negative,
     * or when no block matches.
     */
    public int getInsurancePrice(int cod) {
        if (priceBlocks == null) {
            return 0;
        }
        if (cod <= 0) {
            return 0;
        }
        for (PriceBlock block : priceBlocks) {
            if (block.isInRange(cod)) {
                return block.price();
            }
        }
        return 0;
    }

    /**
     * Runs the same lookup as getInsurancePrice but returns the block's description, with "" in
     * place of 0 for every miss.
     */
    public String getInsurancePriceDesc(int cod) {
        if (priceBlocks == null) {
            return "";
        }
        if (cod <= 0) {
            return "";
        }
        for (PriceBlock block : priceBlocks) {
            if (block.isInRange(cod)) {
                return block.description();
            }
        }
        return "";
    }

    @Override
    public String getJSONObjectId() {
        return _id;
    }

    public double getItemPrice() {
        return item_price;
    }

    public double getMaxDistance() { // km
        // A maxDistance of 0 or less means no limit and gives Double.MAX_VALUE. Otherwise meters
        // become kilometers, for example 2500 gives 2.5.
        return maxDistance <= 0 ? Double.MAX_VALUE : (maxDistance / 1000.f);
    }

    public int getMaxInput() {
        return max_input;
    }

    public int getMinInput() {
        return min_input;
    }

    /**
     * @return neu neu ngon ngu la vn thì lấy name tieng vn, nguoc lai lay theo name tieng anh
     * name_locale == null nghia la nã luon lay theo dang tieng anh
     */
    public String getName() {
        if (null != name_locale && !name_locale.isEmpty()) {
            return name_locale;
        }
        return name;
    }

    /**
     * @return neu neu ngon ngu la vn thì lấy name tieng vn, nguoc lai lay theo name tieng anh
     * name_locale == null nghia la nã luon lay theo dang tieng anh
     */
    public String getNameBaseOnLocale() {
        // Same logic as getName: an empty name_locale counts as missing, so the plain name is
        // returned.
        if (null != name_locale && !name_locale.isEmpty()) {
            return name_locale;
        }
        return name;
    }

    public List<RequestTier> getOptions() {
        return options;
    }

    public double getOriginalPrice() {
        return original_price;
    }

    public int getPathIndex() {
        return pathIndex;
    }

    public double getPrice() {
        return price;
    }

    public List<PriceBlock> getPriceBlocks() {
        return priceBlocks;
    }

    public double getQuantity() {
        // The field itself is not changed. Counts below 1 are reported as 0, so 0.5 gives 0, while
        // isSelected still reads the raw field and treats 0.5 as selected.
        return quantity >= 1 ? quantity : 0;
    }

    public RequestTier getSelectedOption() {
        // The search runs only while nothing is cached and the code is non-empty; the "" that
        // parse stores for a missing key skips it. Without a match the result stays null and the
        // search repeats on the next call.
        if (selectedOption == null && currentOptionCode != null && currentOptionCode.length() > 0) {
            if (options != null) {
                for (RequestTier option : options) {
                    if (currentOptionCode.equals(option.getCode())) {
                        // Caches the first matching option, so later calls return it without
                        // searching.
                        selectedOption = option;

                        if (currentOptionDetail != null) {
                            // This writes the saved detail text into the RequestTier object held
                            // in the options list, so every holder of that list sees the change.
                            option.setOptionText(currentOptionDetail);
                        }

                        break;
                    }
                }
            }
        }

        return selectedOption;
    }

    public RequestTier getSelectedTier() {
        if (selectedTier == null) {
            // With a code and a list, the matching tier is cached. If no tier matches, this
            // returns null rather than the standard tier.
            if (currentTierCode != null && currentTierCode.length() > 0 && tierList != null) {
                // load selected tier
                for (RequestTier tier : tierList) {
                    if (currentTierCode.equals(tier.getCode())) {
                        selectedTier = tier;
                        break;
                    }
                }
            } else {
                // With no code or no list, the first tier is returned but not cached. selectedTier
                // stays null, so toJSON writes no tier_code in this case.
                return getStandardTier();
            }
        }

        return selectedTier;
    }

    public boolean getSendSMS() {
        return sendSMS;
    }

    public String getSmsDemo() {
        return smsDemo;
    }

    public String getSmsTemplate() {
        return smsTemplate;
    }

    /**
     * Returns null for a null or empty list. toJSONRequest compares selections against this tier's
     * code.
     */
    public RequestTier getStandardTier() {
        // the first tier is the standard one
        if (tierList != null && tierList.size() > 0) {
            return tierList.get(0);
        }

        return null;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getSupplierDescriptionLocale() {
        // Falls back to the plain supplier description when no locale-specific one was read or
        // set.
        return mSupplierDescriptionLocale != null ? mSupplierDescriptionLocale : mSupplierDescription;
    }

    public String getSupplierDescriptionUrl() {
        return supplierDescriptionUrl;
    }

    public List<RequestTier> getTierList() {
        return tierList;
    }

    public String getTitle() {
        // Picks one language with no fallback to the other, so it returns null when the matching
        // title was never set.
        if (AppLocale.isVietnamese()) {
            return titleVi;
        } else {
            return titleEn;
        }
    }

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public boolean hasOptions() {
        return options != null && options.size() > 0;
    }

    public boolean hasTierList() {
        return tierList != null && tierList.size() > 0;
    }

    public boolean isDefault() {
        return _default;
    }

    public boolean isDeliveryOption() {
        return deliveryOption;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isInsurance() {
        return TYPE_COD_INSURANCE.equals(type);
    }

    public boolean isInsuranceAllowed(int numberOfStop, double cod) {
        // Requires the insurance type, a stop count no greater than appliedStpNum, and a positive
        // COD. For example, with appliedStpNum 2, two stops pass and three fail.
        return isInsurance() && (numberOfStop <= appliedStpNum) && (cod > 0);
    }

    public boolean isPOD() {
        return SUB_TYPE_POD.equals(subtype);
    }

    public boolean isPODAllowed(int numberOfStop, double cod) {
        // Applies the same stop and COD rules as isInsuranceAllowed, but keys on the POD subtype.
        return isPOD() && (numberOfStop <= appliedStpNum) && (cod > 0);
    }

    public boolean isSelected() {
        // Counted types are selected exactly when their quantity is positive; every other type
        // uses the flag set by setSelected.
        if (TYPE_ITEM.equals(type) || TYPE_PER_UNIT.equals(type)) {
            return quantity > 0;
        }
        return selected;
    }

    public boolean isTransferCod() {
        return transferCod;
    }

    @Override
    public JsonParsable parse(JSONObject serviceItem) throws Exception {
        // Locale.toString gives language_COUNTRY, so vi_VN yields the key "name_vi_vn". toJSON
        // builds the same key, so the default locale must not change between writing and reading.
        String key = "name_" + Locale.getDefault().toString().toLowerCase();
        if (serviceItem.has(key)) {
            name_locale = serviceItem.getString(key);
        }

        if (serviceItem.has("enable")) {
            enable = serviceItem.getBoolean("enable");
        }
        // getString, getDouble and getInt throw when the key is missing. This makes name, price,
        // service_id, _id, type and order required, and parse stops at the first one absent.
        name = serviceItem.getString("name");
        price = serviceItem.getDouble("price");
        service_id = serviceItem.getString("service_id");
        _id = serviceItem.getString("_id");
        type = serviceItem.getString("type");
        order = serviceItem.getInt("order");
        _default = serviceItem.optBoolean("default");
        // optInt returns 0 when "num" is missing, so a freshly parsed service is unselected for
        // ITEM and PER_UNIT.
        quantity = serviceItem.optInt("num", 0);

        if (serviceItem.has("value")) {
            value = serviceItem.getDouble("value");
        }

        // icon_url
        if (serviceItem.has("icon_url")) {
            icon_url = serviceItem.getString("icon_url");
            // A path starting with "/" is made absolute by prefixing the base URL; any other value
            // is kept as given. The map icon and image URLs below follow the same rule.
            if (icon_url.startsWith("/")) {
                icon_url = UrlConfig.getBaseUrl() + icon_url;
            }
        }

        // map_icon_url
        if (serviceItem.has("map_icon_url")) {
            map_icon_url = serviceItem.getString("map_icon_url");
            if (map_icon_url.startsWith("/")) {
                map_icon_url = UrlConfig.getBaseUrl() + map_icon_url;
            }
        }

        // description
        if (serviceItem.has("description")) {
            description = serviceItem.getString("description");
        }

        // description_vi_vn
        String descriptionAccork = "description_" + Locale.getDefault().toString().toLowerCase();
        if (serviceItem.has(descriptionAccork)) {
            description_locale = serviceItem.getString(descriptionAccork);
        }


        if (serviceItem.has("max_input")) {
            max_input = serviceItem.getInt("max_input");
        }

        if (serviceItem.has("min_input")) {
            min_input = serviceItem.getInt("min_input");
        }

        // The isNull check skips an explicit JSON null, leaving the field as it was, which is null
        // on a new object.
        if (serviceItem.has("img_url") && !serviceItem.isNull("img_url")) {
            img_url = serviceItem.getString("img_url");
            if (img_url.startsWith("/")) {
                img_url = UrlConfig.getBaseUrl() + img_url;
            }
        }

        // An explicit JSON null is skipped here as well, so the price stays 0 on a new object
        // instead of making getDouble throw.
        if (serviceItem.has("item_price") && !serviceItem.isNull("item_price")) {
            item_price = serviceItem.getDouble("item_price");
        }

        if (serviceItem.has("original_price") && !serviceItem.isNull("original_price")) {
            original_price = serviceItem.getDouble("original_price");
        }

        // Uses the current locale's key if present, else the "supplier_description_en_us" value,
        // else null.
        mSupplierDescriptionLocale = serviceItem.optString("supplier_description_" + Locale.getDefault().toString().toLowerCase(), serviceItem.optString("supplier_description_en_us", null));

        mSupplierDescription = serviceItem.optString("supplier_description", null);

        deliveryOption = serviceItem.optBoolean("delivery_option", false);

        descriptionUrl = serviceItem.optString("description_url", null);

        // A missing key gives -1, the no-path value that toJSONRequest checks.
        pathIndex = serviceItem.optInt("path_index", -1);

        supplierDescriptionUrl = serviceItem.optString("supplier_description_url", null);

        // For the two codes, optString gives an empty string for a missing key, not null. The
        // length checks in getSelectedTier and getSelectedOption treat that as no selection.
        currentTierCode = serviceItem.optString("tier_code");
        currentOptionCode = serviceItem.optString("option_code");
        // Unlike the two codes above, the detail falls back to null, which getSelectedOption tests
        // before copying it onto the option.
        currentOptionDetail = serviceItem.optString("option_detail", null);


        // Returns the same instance, as the JsonParsable interface requires a JsonParsable result.
        return this;
    }

    public void setAppliedStpNum(int appliedStpNum) {
        this.appliedStpNum = appliedStpNum;
    }

    public void setBenefitUrl(String benefitUrl) {
        this.benefitUrl = benefitUrl;
    }

    public void setCurrentOptionCode(String currentOptionCode) {
        this.currentOptionCode = currentOptionCode;
    }

    public void setCurrentOptionDetail(String currentOptionDetail) {
        this.currentOptionDetail = currentOptionDetail;
    }

    public void setCurrentTierCode(String currentTierCode) {
        this.currentTierCode = currentTierCode;
    }

    public void setDeliveryOption(boolean deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public void setDescription_locale(String description_locale) {
        this.description_locale = description_locale;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this._id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public void setJSONObjectId(String seviceID) {
        // Intentionally empty
    }

    public void setItemPrice(double item_price) {
        this.item_price = item_price;
    }

    public void setMap_icon_url(String map_icon_url) {
        this.map_icon_url = map_icon_url;
    }

    public void setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMax_input(int max_input) {
        this.max_input = max_input;
    }

    public void setMin_input(int min_input) {
        this.min_input = min_input;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameBaseOnLocale(String name_locale) {
        this.name_locale = name_locale;
    }

    public void setOptions(List<RequestTier> options) {
        this.options = options;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOriginalPrice(double original_price) {
        this.original_price = original_price;
    }

    public void setPathIndex(int pathIndex) {
        this.pathIndex = pathIndex;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceBlocks(List<PriceBlock> priceBlocks) {
        this.priceBlocks = priceBlocks;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        // quantity changes only for types other than ITEM and PER_UNIT, and only while it is 0.
        // For example, selecting sets it to 1; a later deselect leaves it at 1 and changes only
        // the flag.
        if (quantity == 0 && (!TYPE_ITEM.equals(type) && !TYPE_PER_UNIT.equals(type))) {
            if (selected) {
                this.quantity = 1;
            } else {
                this.quantity = 0;
            }
        }
        this.selected = selected;
    }

    public void setSelectedOption(RequestTier selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setSelectedTier(RequestTier selectedTier) {
        this.selectedTier = selectedTier;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setSmsDemo(String smsDemo) {
        this.smsDemo = smsDemo;
    }

    public void setSmsTemplate(String smsTemplate) {
        this.smsTemplate = smsTemplate;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setSupplierDescriptionLocale(String mSupplierDescriptionLocale) {
        this.mSupplierDescriptionLocale = mSupplierDescriptionLocale;
    }

    public void setSupplierDescriptionUrl(String supplierDescriptionUrl) {
        this.supplierDescriptionUrl = supplierDescriptionUrl;
    }

    public void setSupportRemarks(boolean mSupportRemarks) {
        this.mSupportRemarks = mSupportRemarks;
    }

    public void setTierList(List<RequestTier> tierList) {
        this.tierList = tierList;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleVi(String titleVi) {
        this.titleVi = titleVi;
    }

    public void setTransferCod(boolean transferCod) {
        this.transferCod = transferCod;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void set_default(boolean _default) {
        this._default = _default;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Builds a full copy with the same key names that parse reads, including the locale-suffixed
     * keys for the current default locale. org.json removes a key whose value is null, so null
     * fields produce no entry.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        String key = "name_" + Locale.getDefault().toString().toLowerCase();
        json.put("enable", enable);
        json.put(key, name_locale);
        json.put("name", name);
        json.put("price", price);
        json.put("service_id", service_id);
        json.put("_id", _id);
        json.put("type", type);
        json.put("order", order);
        json.put("icon_url", icon_url);
        json.put("value", value);
        json.put("default", _default);
        // Negative limits are the unset value and are left out, so parse keeps its -1 defaults on
        // reading.
        if (max_input >= 0) {
            json.put("max_input", max_input);
        }
        if (min_input >= 0) {
            json.put("min_input", min_input);
        }
        json.put("description", description);
        json.put("description_" + Locale.getDefault().toString().toLowerCase(), description_locale);
        json.put("img_url", img_url);
        json.put("item_price", item_price);
        json.put("original_price", original_price);
        json.put("supplier_description_" + Locale.getDefault().toString().toLowerCase(), mSupplierDescriptionLocale);
        json.put("supplier_description", mSupplierDescription);
        json.put("delivery_option", deliveryOption);
        json.put("description_url", descriptionUrl);
        json.put("path_index", pathIndex);
        json.put("supplier_description_url", supplierDescriptionUrl);

        // Only a cached selection is written. The uncached standard-tier fallback in
        // getSelectedTier produces no tier_code here.
        if (selectedTier != null) {
            json.put("tier_code", selectedTier.getCode());
        }

        if (selectedOption != null) {
            json.put("option_code", selectedOption.getCode());
            // The option text is written as "option_detail", which parse reads back into
            // currentOptionDetail.
            json.put("option_detail", selectedOption.getOptionText());
        }

        return json;
    }

    /**
     * Builds the compact body for a request. It always sends _id, then only the fields the type
     * needs: "num" for PER_UNIT and ITEM, "value" for the three commission types, path data when a
     * path is set, and the tier or option choice.
     */
    public JSONObject toJSONRequest() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("_id", _id);
        if (TYPE_PER_UNIT.equals(type)) {
            json.put("num", quantity);
        }
        if (TYPE_COMMISSION_PERCENTAGE.equals(type)) {
            json.put("value", value);
        }
        if (TYPE_COMMISSION_FLAT.equals(type)) {
            json.put("value", value);
        }
        if (TYPE_COMMISSION_DISTANCE_PERCENTAGE.equals(type)) {
            json.put("value", value);
        }
        if (TYPE_ITEM.equals(type)) {
            json.put("num", quantity);
        }
        if (pathIndex >= 0) {
            json.put("path_index", pathIndex);
            // The price goes out together with path_index, so a path-bound service carries its own
            // price.
            json.put("price", price);
        }

        if (TYPE_TIER.equals(type)) { // Level
            // A selection equal to the first tier is not sent. For example, with tiers A and B,
            // selecting B sends tier_code B, while selecting A sends no tier_code.
            if (selectedTier != null && selectedTier.getCode() != null && !selectedTier.getCode().equals(getStandardTier().getCode())) {
                json.put("tier_code", selectedTier.getCode());
            }
        }

        if (TYPE_BOOLEAN.equals(type)) { // Yes or No
            // The option code is sent only when the option has a code, and the detail only when
            // its text is non-null.
            if (selectedOption != null && selectedOption.getCode() != null) {
                json.put("option_code", selectedOption.getCode());
                if (selectedOption.getOptionText() != null) {
                    json.put("option_detail", selectedOption.getOptionText());
                }
            }
        }

        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name_locale);
        dest.writeInt(this.order);
        dest.writeString(this.type);
        dest.writeString(this._id);
        dest.writeString(this.service_id);
        dest.writeDouble(this.price);
        dest.writeDouble(this.item_price);
        dest.writeDouble(this.original_price);
        dest.writeString(this.name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.quantity);
        dest.writeString(this.icon_url);
        dest.writeDouble(this.value);
        dest.writeString(this.map_icon_url);
        dest.writeByte(this._default ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.description_locale);
        dest.writeInt(this.max_input);
        dest.writeInt(this.min_input);
        dest.writeString(this.img_url);
        dest.writeByte(this.mSupportRemarks ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSupplierDescriptionLocale);
        dest.writeString(this.mSupplierDescription);
        dest.writeByte(this.deliveryOption ? (byte) 1 : (byte) 0);
        dest.writeString(this.descriptionUrl);
        dest.writeInt(this.pathIndex);
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sendSMS ? (byte) 1 : (byte) 0);
        dest.writeString(this.smsDemo);
        dest.writeString(this.smsTemplate);
        dest.writeString(this.supplierDescriptionUrl);
        dest.writeList(this.tierList);
        dest.writeList(this.options);
        dest.writeString(this.currentTierCode);
        dest.writeString(this.currentOptionCode);
        dest.writeString(this.currentOptionDetail);
        // The selected tier and option are written separately from the lists. After reading they
        // are new objects, not the same instances as the matching entries in tierList or options.
        dest.writeParcelable(this.selectedTier, flags);
        dest.writeParcelable(this.selectedOption, flags);
        dest.writeString(this.titleEn);
        dest.writeString(this.titleVi);
        dest.writeInt(this.appliedStpNum);
        dest.writeList(this.priceBlocks);
        dest.writeString(this.benefitUrl);
        dest.writeDouble(this.maxDistance);
        dest.writeString(this.subtype);
        dest.writeByte(this.transferCod ? (byte) 1 : (byte) 0);
    }

    /**
     * super.clone copies fields shallowly, so the clone shares the lists and the selected
     * RequestTier objects with the original. Since the class implements Cloneable, the catch
     * branch and its null result are not reached.
     */
    public ServiceRequest clone() {
        try {
            return (ServiceRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads fields in the same order writeToParcel wrote them. Fields are still at their initial
     * values here, so each list check always creates a new list. A list that was null when written
     * comes back empty, not null.
     */
    protected ServiceRequest(Parcel in) {
        this.name_locale = in.readString();
        this.order = in.readInt();
        this.type = in.readString();
        this._id = in.readString();
        this.service_id = in.readString();
        this.price = in.readDouble();
        this.item_price = in.readDouble();
        this.original_price = in.readDouble();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
        this.quantity = in.readDouble();
        this.icon_url = in.readString();
        this.value = in.readDouble();
        this.map_icon_url = in.readString();
        this._default = in.readByte() != 0;
        this.enable = in.readByte() != 0;
        this.description = in.readString();
        this.description_locale = in.readString();
        this.max_input = in.readInt();
        this.min_input = in.readInt();
        this.img_url = in.readString();
        this.mSupportRemarks = in.readByte() != 0;
        this.mSupplierDescriptionLocale = in.readString();
        this.mSupplierDescription = in.readString();
        this.deliveryOption = in.readByte() != 0;
        this.descriptionUrl = in.readString();
        this.pathIndex = in.readInt();
        this.valid = in.readByte() != 0;
        this.sendSMS = in.readByte() != 0;
        this.smsDemo = in.readString();
        this.smsTemplate = in.readString();
        this.supplierDescriptionUrl = in.readString();
        if (this.tierList == null) this.tierList = new ArrayList<>();
        // The class loader lets readList rebuild RequestTier elements; priceBlocks below does the
        // same with PriceBlock's loader.
        in.readList(this.tierList, RequestTier.class.getClassLoader());
        if (this.options == null) this.options = new ArrayList<>();
        in.readList(this.options, RequestTier.class.getClassLoader());
        this.currentTierCode = in.readString();
        this.currentOptionCode = in.readString();
        this.currentOptionDetail = in.readString();
        this.selectedTier = in.readParcelable(RequestTier.class.getClassLoader());
        this.selectedOption = in.readParcelable(RequestTier.class.getClassLoader());
        this.titleEn = in.readString();
        this.titleVi = in.readString();
        this.appliedStpNum = in.readInt();
        if (this.priceBlocks == null) this.priceBlocks = new ArrayList<>();
        in.readList(this.priceBlocks, PriceBlock.class.getClassLoader());
        this.benefitUrl = in.readString();
        this.maxDistance = in.readDouble();
        this.subtype = in.readString();
        this.transferCod = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild instances through the protected Parcel constructor and to size
     * arrays of them.
     */
    public static final Creator<ServiceRequest> CREATOR = new Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel source) {
            return new ServiceRequest(source);
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };


    public static final String REQUEST_SGN_TRUCK_500 = "SGN-TRUCK-500";
    public static final String REQUEST_SGN_TRUCK_500_BOCXEP = "SGN-TRUCK-500-BOCXEP";
    public static final String REQUEST_SGN_TRUCK_500_BOCXEP1 = "SGN-TRUCK-500-BOCXEP1";
    public static final String REQUEST_SGN_TRUCK_500_CART = "SGN-TRUCK-500-CART";

    @Override
    public int describeContents() {
        return 0;
    }
}
