/*
 * A card view that lists a provider's optional service requests and lets the user pick them,
 * either in an expanded vertical list or in a collapsed horizontal summary of the chosen ones. The
 * caller hands in the provider and a list of ServiceRequest objects. Taps, plus/minus buttons and
 * dialog results all change those objects in place (selected, quantity, customFee), then refresh
 * the list and report through RequestListener. Quantity and price dialogs answer later through
 * onItemAdded, which relies on currentPosition having been set by handleSelectItem just before.
 * Collapsing rebuilds selectedServices, the summary adapter's source, from the selected flags.
 * CardListener hears expansions and, outside list-only mode, collapses.
 */
package com.garrefen.user.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import b8.PriceFormatter
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.HorizontalListView
import com.garrefen.userwidget.R
import com.squareup.picasso.Picasso
import v6.AnalyticsTracker
import x6.ServiceRequest
import x8.InputDialogs

/**
 * The card is its own click listener for the vertical list and the toggle controls, and it also
 * receives the input dialogs' callback.
 */
class SpecialRequestCard : LinearLayout, AdapterView.OnItemClickListener, InputDialogs.Callback, View.OnClickListener {
    private var verticalList: ListView? = null
    private var adapter: RequestAdapter? = null
    private var horizontalList: HorizontalListView? = null
    private var horizontalAdapter: HorizontalRequestsAdapter? = null
    private val KEY_POSITION = 100
    /**
     * Row whose quantity or price dialog is open; onItemAdded writes the result into services at
     * this index, so it must be set before any dialog is shown.
     */
    private var currentPosition = 0
    private var provider: ServiceProvider? = null
    /**
     * Caller-owned list whose elements the handlers below mutate directly; getView and the click
     * handlers index into it with !!, so rows exist only while it is non-null.
     */
    private var services: List<ServiceRequest>? = null
    /**
     * Snapshot of the selected requests taken by collapseCard and used as the summary adapter's
     * data; it changes only on the next collapse or reset.
     */
    private var selectedServices: MutableList<ServiceRequest>? = null
    private var additionalButton: Button? = null
    private var indicator: ImageView? = null
    private var indicatorLayout: View? = null
    private var titleVisible = false
    private var listener: RequestListener? = null
    private var cardListener: CardListener? = null
    /**
     * While this is null, distance-percentage rows show an empty price.
     */
    private var mEstimateFeeDetail: EstimateFeeDetail? = null
    /**
     * One of the companion MODE_ constants; it drives the indicator visibility and decides whether
     * collapseCard may hide the list.
     */
    private var mode = MODE_NORMAL

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCustomView()
    }

    /**
     * Lowers the row's quantity by one and clamps it at minQuantity, or at 0 when that is null or
     * not positive. The listener hears of the change only when no clamping happened: quantity 1
     * with no minimum becomes 0 and is reported, while quantity 0 would become -1, be reset to 0
     * and not be reported. The row is redrawn and the event logged either way.
     */
    private fun handleMinusItem(position: Int) {
        val serviceRequest = services!![position]
        serviceRequest.quantity--
        val minQuantity = if ((serviceRequest.minQuantity ?: 0) > 0) serviceRequest.minQuantity!! else 0
        if (serviceRequest.quantity < minQuantity) {
            serviceRequest.quantity = minQuantity.toDouble()
        } else {
            listener?.onRequestSelected(serviceRequest, serviceRequest.selected)
        }
        adapter!!.notifyDataSetChanged()
        val params = Bundle()
        params.putString("request_id", serviceRequest.id)
        params.putDouble("request_fee", serviceRequest.fee)
        params.putDouble("request_quantity", serviceRequest.quantity)
        AnalyticsTracker.tracker.logEvent("PlaceOrder", "add_request", null, params)
    }

    /**
     * Works like handleMinusItem in the other direction: adds one and clamps only when maxQuantity
     * is positive, so with no maximum the quantity has no upper bound. At quantity 5 with
     * maxQuantity 5, the step to 6 is undone and the listener is not called.
     */
    private fun handlePlusItem(position: Int) {
        val serviceRequest = services!![position]
        serviceRequest.quantity++
        if ((serviceRequest.maxQuantity ?: 0) > 0 &&
            serviceRequest.quantity > serviceRequest.maxQuantity!!
        ) {
            serviceRequest.quantity = serviceRequest.maxQuantity!!.toDouble()
        } else {
            listener?.onRequestSelected(serviceRequest, serviceRequest.selected)
        }
        adapter!!.notifyDataSetChanged()
        val params = Bundle()
        params.putString("request_id", serviceRequest.id)
        params.putDouble("request_fee", serviceRequest.fee)
        params.putDouble("request_quantity", serviceRequest.quantity)
        AnalyticsTracker.tracker.logEvent("PlaceOrder", "add_request", null, params)
    }

    /**
     * Chooses by request type how a tap selects a row. Flag-like types toggle at once. Quantity
     * and commission types toggle off at once but turn on only through a dialog whose answer
     * arrives in onItemAdded. The listener is called at the end in every branch, with whatever
     * selected state the row holds at that moment.
     */
    private fun handleSelectItem(position: Int) {
        val serviceRequest = services!![position]
        // Recorded before any dialog opens so onItemAdded knows which row to update.
        currentPosition = position
        if ("BOOLEAN" == serviceRequest.type || "COMMISSION_DISTANCE_PERCENTAGE" == serviceRequest.type) {
            serviceRequest.selected = !serviceRequest.selected
            adapter!!.notifyDataSetChanged()
        } else if ("PER_UNIT" == serviceRequest.type || "ITEM" == serviceRequest.type) {
            if (serviceRequest.selected) {
                serviceRequest.selected = false
                adapter!!.notifyDataSetChanged()
            } else {
                val minQuantity = serviceRequest.minQuantity ?: 0
                // The dialog gets minQuantity, or 1 when that is not positive, and maxQuantity, or
                // 5 when that is not positive; a row with neither set passes 1 and 5.
                InputDialogs.showQuantityInput(
                    context,
                    if (minQuantity <= 0) 1 else minQuantity,
                    if ((serviceRequest.maxQuantity ?: 0) > 0) serviceRequest.maxQuantity!! else 5,
                    1,
                    "",
                    this@SpecialRequestCard
                )
            }
        } else if ("COMMISSION_PERCENTAGE" == serviceRequest.type || "COMMISSION_FLAT" == serviceRequest.type) {
            if (serviceRequest.selected) {
                serviceRequest.selected = false
                adapter!!.notifyDataSetChanged()
            } else {
                // The row's current commission is passed to the dialog; a Double result is stored
                // as customFee in onItemAdded.
                InputDialogs.showPriceInput(
                    context,
                    serviceRequest.commission,
                    this@SpecialRequestCard
                )
            }
        }
        listener?.onRequestSelected(serviceRequest, serviceRequest.selected)
    }

    /**
     * Inflates the card layout into this view and wires the controls. The vertical list gets no
     * adapter here, only in expandCard, and the summary list starts hidden.
     */
    private fun initCustomView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.special_request, this)
        horizontalList = findViewById(R.id.listview)
        verticalList = findViewById(R.id.listview2)
        additionalButton = findViewById(R.id.additional_button)
        if (additionalButton != null) {
            additionalButton!!.setOnClickListener(this)
        }
        adapter = RequestAdapter()
        horizontalAdapter = HorizontalRequestsAdapter()
        horizontalList?.adapter = horizontalAdapter
        horizontalList?.visibility = GONE
        // Tapping any summary icon asks the listener to expand rather than expanding the card
        // here.
        horizontalList?.setOnItemClickListener { _, _, _, _ -> listener?.onRequestExpand() }
        verticalList?.onItemClickListener = this
        indicator = findViewById(R.id.indicator)
        indicator?.setOnClickListener(this)
        indicatorLayout = findViewById(R.id.indicator_layout)
        // Applies the indicator visibility for the default MODE_NORMAL.
        updateUIBasedOnMode()
    }

    /**
     * Drops the data and hides both lists and the indicator; the notifications let both adapters
     * redraw with a count of zero.
     */
    fun reset() {
        indicator!!.visibility = View.INVISIBLE
        services = null
        selectedServices = null
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        if (horizontalAdapter != null) {
            horizontalAdapter!!.notifyDataSetChanged()
        }
        if (verticalList != null) {
            verticalList!!.visibility = GONE
        }
        if (horizontalList != null) {
            horizontalList!!.visibility = GONE
        }
    }

    /**
     * Expanded means the vertical list is visible, which also holds in list-only mode after
     * collapseCard.
     */
    fun isExpanded(): Boolean {
        return verticalList!!.visibility == VISIBLE
    }

    fun collapseCard() {
        // List-only mode keeps the list shown and skips the summary and the collapse callback.
        if (mode == MODE_LIST_ONLY) {
            verticalList!!.visibility = VISIBLE
            return
        }
        verticalList!!.visibility = GONE
        // A fresh list on every collapse, so the summary reflects the selections at this moment
        // only.
        selectedServices = ArrayList()

        // Add all selected items to horizontal list
        val it = services?.iterator()
        while (it?.hasNext() == true) {
            val serviceRequest = it.next()
            if (serviceRequest.selected) {
                selectedServices!!.add(serviceRequest)
            }
        }
        val count = selectedServices!!.size
        if (count > 0) {
            horizontalList!!.visibility = VISIBLE
        } else {
            horizontalList!!.visibility = GONE
        }
        if (horizontalAdapter != null) {
            horizontalAdapter!!.notifyDataSetChanged()
        }
        // The arrow points down to offer expanding; with no requests it is INVISIBLE, so it still
        // keeps its space in the layout.
        if (services?.isNotEmpty() == true) {
            indicator!!.visibility = VISIBLE
            indicator!!.setImageResource(R.drawable.ic_action_down_light)
        } else {
            indicator!!.visibility = View.INVISIBLE
        }
        cardListener?.onCardCollapsed(this@SpecialRequestCard)
    }

    /**
     * Shows the full list and attaches the adapter on every call; the arrow points up while there
     * are requests.
     */
    fun expandCard() {
        horizontalList!!.visibility = GONE
        verticalList!!.visibility = VISIBLE
        if (adapter != null) {
            verticalList!!.adapter = adapter
        }
        if (services?.isNotEmpty() == true) {
            indicator!!.visibility = VISIBLE
            indicator!!.setImageResource(R.drawable.ic_action_up_light)
        } else {
            indicator!!.visibility = View.INVISIBLE
        }
        cardListener?.onCardExpanded(this@SpecialRequestCard)
    }

    /**
     * The whole list as given, selected or not, and the same instance the card mutates.
     */
    val serviceRequests: List<ServiceRequest>?
        get() = services

    /**
     * Returns a new list of only the selected requests, in list order, or an empty list when no
     * services are set.
     */
    fun getServices(): List<ServiceRequest> {
        val requests: MutableList<ServiceRequest> = ArrayList()
        if (services != null) {
            services?.forEach {
                if (it.selected) {
                    requests.add(it)
                }
            }
        }
        return requests
    }

    /**
     * The provider prices the rows. The requests show in the list once the card is expanded, and
     * the selected ones in the summary once it collapses.
     */
    fun setProviderAndServices(provider: ServiceProvider?, services: List<ServiceRequest>?) {
        // Both references are kept as passed, so the caller's request objects receive every
        // selection and quantity change. Only the vertical adapter is refreshed here; the summary
        // waits for collapseCard.
        this.provider = provider
        this.services = services
        adapter!!.notifyDataSetChanged()
    }

    fun setListener(listener: RequestListener?) {
        this.listener = listener
    }

    fun setCardListener(cardListener: CardListener?) {
        this.cardListener = cardListener
    }

    /**
     * The text button and the arrow both toggle between the two states, judged by isExpanded.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.additional_button, R.id.indicator -> if (isExpanded()) {
                collapseCard()
            } else {
                expandCard()
            }

            else -> {}
        }
    }

    /**
     * Adapter for the expanded list; it reads services directly, so each bind shows the current
     * fields of each request.
     */
    inner class RequestAdapter : BaseAdapter() {
        private val grayFilter: ColorMatrixColorFilter

        init {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            grayFilter = ColorMatrixColorFilter(matrix)
        }

        /**
         * Listeners are attached once, when a row is inflated, and find their row through the view
         * tags set at the end of each bind. That way a recycled row reports its current position,
         * not the one it was created for.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view: View? = convertView
            val holder: ViewHolder
            if (view == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.request_item_single, parent, false)
                holder = ViewHolder()
                holder.name = view.findViewById(R.id.request_name)
                holder.value = view.findViewById(R.id.request_value)
                holder.icon = view.findViewById(R.id.request_icon)
                holder.quantity = view.findViewById(R.id.quantity)
                holder.checkbox = view.findViewById(R.id.checkbox)
                holder.codValue = view.findViewById(R.id.cod_value)
                holder.plus = view.findViewById(R.id.plus_minus_layout)
                holder.plus?.setOnClickListener {
                    handlePlusItem(it.tag as Int)
                }
                holder.minus = view.findViewById(R.id.minus)
                holder.minus?.setOnClickListener {
                    handleMinusItem(it.tag as Int)
                }
                holder.itemLayout = view.findViewById(R.id.item_layout)
                // Taps on the name, price, extra value and icon go through onItemClick and so get
                // the note confirmation; the checkbox calls handleSelectItem directly and skips
                // it.
                val handleClick = View.OnClickListener {
                    val pos = it.tag as Int
                    onItemClick(verticalList, it, pos, 0)
                }
                // Handle click
                holder.name?.setOnClickListener(handleClick)
                holder.value?.setOnClickListener(handleClick)
                holder.codValue?.setOnClickListener(handleClick)
                holder.icon?.setOnClickListener(handleClick)
                holder.checkbox?.setOnClickListener {
                    handleSelectItem(it.tag as Int)
                }
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            val request = getItem(position) as ServiceRequest
            holder.name!!.text = request.name
            // The default price is the currency symbol plus the formatted fee, which the type
            // branches below may replace. The price is hidden when the fee is not positive, and
            // the extra value when the commission is not positive.
            holder.value!!.text = String.format("%s%s", provider!!.currencySymbol, PriceFormatter.format(request.fee))
            holder.codValue!!.visibility = if (request.commission > 0) VISIBLE else GONE
            holder.value!!.visibility = if (request.fee > 0) VISIBLE else GONE
            // Percentage commission shows fee times commission: a fee of 2 and a commission of 50
            // shows 100 formatted after the symbol, with the commission itself in the extra value.
            if ("COMMISSION_PERCENTAGE" == request.type) {
                holder.value!!.text = String.format("%s%s",
                    provider!!.currencySymbol,
                    PriceFormatter.format(request.fee * request.commission)
                )
                holder.codValue!!.text = context.getString(
                    R.string.value,
                    provider!!.currencySymbol + PriceFormatter.format(request.commission)
                )
            } else if ("COMMISSION_FLAT" == request.type) {
                holder.value!!.text = String.format("%s%s",
                    provider!!.currencySymbol,
                    PriceFormatter.format(request.fee)
                )
                holder.codValue!!.text = context.getString(
                    R.string.value,
                    provider!!.currencySymbol + PriceFormatter.format(request.commission)
                )
            } else if ("COMMISSION_DISTANCE_PERCENTAGE" == request.type) {
                // Distance percentage scales the fee by the estimate's serviceFee, so 0.1 × 40
                // gives 4. It shows nothing until setEstimateFeeDetail supplies an estimate.
                if (mEstimateFeeDetail != null) {
                    holder.value!!.text = String.format("%s%s",
                        provider!!.currencySymbol,
                        PriceFormatter.format(request.fee * mEstimateFeeDetail!!.serviceFee)
                    )
                } else {
                    holder.value!!.text = ""
                }
                holder.codValue!!.text = context.getString(
                    R.string.value,
                    provider!!.currencySymbol + PriceFormatter.format(request.commission)
                )
            }

            // Reset visibility before applying the type-specific layout
            holder.quantity!!.visibility = VISIBLE
            // Needed because a recycled view may still carry a previous row's checkbox or hidden
            // steppers.
            holder.plus!!.visibility = VISIBLE
            holder.minus!!.visibility = VISIBLE
            holder.checkbox!!.visibility = GONE
            // Quantity rows show the rounded count with steppers and no checkbox; minus is
            // disabled at zero or below.
            if ("PER_UNIT" == request.type) {
                holder.quantity!!.text = "" + Math.round(request.quantity)
                holder.value!!.text = String.format("%s%s",
                    provider!!.currencySymbol,
                    PriceFormatter.format(request.fee)
                )
                holder.minus!!.isEnabled = request.quantity > 0
            } else if ("ITEM" == request.type) {
                // ITEM rows hide the fee and show the extra value only when price is positive,
                // overriding the commission rule above.
                request.bindCodValue(holder.codValue, provider!!.currencySymbol)
                holder.quantity!!.text = String.format("%d", Math.round(request.quantity))
                holder.codValue!!.visibility = if (request.price > 0) VISIBLE else GONE
                holder.value!!.text = String.format("%s%s",
                    provider!!.currencySymbol,
                    PriceFormatter.format(request.fee)
                )
                holder.value!!.visibility = GONE
                holder.minus!!.isEnabled = request.quantity > 0
            } else {
                holder.quantity!!.visibility = INVISIBLE
                holder.plus!!.visibility = GONE
                holder.minus!!.visibility = GONE
                holder.checkbox!!.visibility = VISIBLE
            }
            Picasso.get().load(request.iconUrl).into(holder.icon)
            // The checkbox state shows through isSelected, and each tappable view is tagged with
            // this row's position for the shared listeners.
            holder.checkbox!!.isSelected = request.selected
            holder.checkbox!!.tag = position
            holder.minus!!.tag = position
            holder.plus!!.tag = position
            holder.name!!.tag = position
            holder.icon!!.tag = position
            holder.value!!.tag = position
            holder.codValue!!.tag = position
            return view
        }

        override fun getCount(): Int {
            // Zero rows while no services are set, so getItem is not reached through the list with
            // a null list.
            return if (services != null) services!!.size else 0
        }

        override fun getItem(position: Int): Any {
            return services!![position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Caches the row's subviews so a recycled view skips the lookups.
         */
        inner class ViewHolder {
            var itemLayout: View? = null
            var name: TextView? = null
            var value: TextView? = null
            var codValue: TextView? = null
            var checkbox: View? = null
            var quantity: TextView? = null
            var icon: ImageView? = null
            var plus: View? = null
            var minus: View? = null
        }
    }

    /**
     * onRequestExpand comes from summary taps; onRequestSelected follows selection, quantity and
     * price changes.
     */
    interface RequestListener {
        fun onRequestExpand()

        fun onRequestSelected(request: ServiceRequest?, selected: Boolean)
    }

    /**
     * Adapter for the collapsed summary; it reads the selectedServices snapshot and shows one icon
     * per request.
     */
    inner class HorizontalRequestsAdapter : BaseAdapter() {
        private val grayFilter: ColorMatrixColorFilter

        init {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            grayFilter = ColorMatrixColorFilter(matrix)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view = convertView
            val holder: ViewHolder
            if (view == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.request_item, parent, false)
                holder = ViewHolder()
                holder.request = view.findViewById(R.id.request_icon)
                holder.num = view.findViewById(R.id.request_num)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            val request = getItem(position) as ServiceRequest
            Picasso.get().load(request.iconUrl).into(holder.request)
            holder.num!!.text = "" + Math.round(request.quantity)
            // The count badge appears only on selected quantity rows holding at least 1;
            // Math.round makes 2.6 show as 3.
            if (("PER_UNIT" == request.type || "ITEM" == request.type) &&
                request.quantity >= 1 && request.selected
            ) {
                holder.num!!.visibility = VISIBLE
            } else {
                holder.num!!.visibility = INVISIBLE
            }
            // Unselected requests are drawn in grayscale through the zero-saturation filter;
            // selected ones get colour 0 in place of that filter.
            if (!request.selected) {
                holder.request!!.colorFilter = grayFilter
            } else {
                holder.request!!.setColorFilter(0)
            }
            return view
        }

        override fun getCount(): Int {
            return if (selectedServices != null) selectedServices!!.size else 0
        }

        override fun getItem(position: Int): Any {
            return selectedServices!![position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        inner class ViewHolder {
            var request: ImageView? = null
            var num: TextView? = null
        }
    }

    /**
     * Rows without quantity go straight to handleSelectItem when they are already selected or have
     * no note. Otherwise, and always for ITEM and PER_UNIT, the note is shown in a confirmation
     * dialog, and selection happens only on its positive button. A BOOLEAN row with a note
     * therefore asks first when turning on but turns off directly.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val service = services!![position]
        val note = service.note
        if ("ITEM" != service.type && "PER_UNIT" != service.type &&
            (service.selected || note == null || note.isEmpty())
        ) {
            handleSelectItem(position)
        } else {
            InputDialogs.showConfirmDialog(
                view.context,
                service.name,
                service.note,
                service.defaultValue,
                R.string.cancel,
                R.string.select,
                object : MaterialDialog.ButtonCallback() {
                    override fun onPositive(dialog: MaterialDialog) {
                        super.onPositive(dialog)
                        handleSelectItem(position)
                    }
                }
            )
        }
        // Logged on every tap, before any dialog is answered.
        val params = Bundle()
        params.putString("request_id", service.id)
        params.putDouble("request_fee", service.fee)
        AnalyticsTracker.tracker.logEvent("PlaceOrder", "add_request", null, params)
    }

    /**
     * Receives results from the dialogs opened by handleSelectItem and applies them to the row at
     * currentPosition. An Int becomes the quantity and a Double becomes customFee; either one
     * marks the row selected. Data of any other type is ignored.
     */
    override fun onItemAdded(data: Any?) {
        if (data is Int) {
            // Handle quantity
            val serviceRequest = services!![currentPosition]
            serviceRequest.quantity = data.toDouble()
            serviceRequest.selected = true
            adapter!!.notifyDataSetChanged()
            listener?.onRequestSelected(serviceRequest, serviceRequest.selected)
        } else if (data is Double) {
            // Handle commission
            val serviceRequest = services!![currentPosition]
            serviceRequest.customFee = data
            serviceRequest.selected = true
            listener?.onRequestSelected(serviceRequest, serviceRequest.selected)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Refreshes the list so distance-percentage rows recompute their price with the new
     * serviceFee.
     */
    fun setEstimateFeeDetail(estimateFeeDetail: EstimateFeeDetail?) {
        mEstimateFeeDetail = estimateFeeDetail
        adapter?.notifyDataSetChanged()
    }

    /**
     * Applies at once to the indicator; the list behaviour changes at the next collapseCard.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        updateUIBasedOnMode()
    }

    /**
     * Values other than the two constants leave the indicator as it is.
     */
    fun updateUIBasedOnMode() {
        when (mode) {
            MODE_NORMAL -> indicatorLayout!!.visibility = VISIBLE
            MODE_LIST_ONLY -> indicatorLayout!!.visibility = GONE
            else -> {}
        }
    }

    /**
     * Values accepted by setMode.
     */
    companion object {
        const val MODE_NORMAL = 1000
        const val MODE_LIST_ONLY = 1001
    }
}
