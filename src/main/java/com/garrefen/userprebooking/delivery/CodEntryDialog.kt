/*
 * Collects a declared item value for each route stop in a popup and writes the amounts back into
 * the stops. onCreate reads the stops and a service provider from the arguments. A lazily built
 * StopAdapter shows every stop except the last. Its rows reformat typed amounts, flag amounts
 * above the provider's insurance maximum and call validateButton, which keeps confirm disabled
 * while any row is flagged. On confirm, adapter item index-1 is copied into route stop index, with
 * stop 0 skipped, and the updated list goes to the analytics sink. The adapter must not be touched
 * before onCreate has filled routeStops.
 */
package com.garrefen.userprebooking.delivery

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding4.DialogInputItemValueBinding
import app.binding4.InputItemValueBinding
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.SimpleTextWatcher
import app.client.util.AnalyticsSink
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.BasePopupDialog
import app.util2.setupHideKeyboard
import app.util2.splitAddress
import kotlinx.parcelize.Parcelize
import app.util.LocaleSeparators
import app.util.AppUtil
import app.util.NumberFormatter

class CodEntryDialog : BasePopupDialog() {

    companion object {
        private const val KEY_ROUTE_STOP = "route_stop"
        private const val KEY_SERVICE = "service_provider"

        /**
         * Either argument may be null, and onCreate then leaves the matching field null.
         */
        fun newInstance(routeStops: ArrayList<RouteStop>?, service: ServiceProvider?): CodEntryDialog {
            return CodEntryDialog().apply {
                arguments = bundleOf(KEY_ROUTE_STOP to routeStops, KEY_SERVICE to service)
            }
        }
    }

    // <editor-fold desc="Binding">
    private lateinit var binding: DialogInputItemValueBinding

    private var callback: AnalyticsSink? = null

    private var routeStops : List<RouteStop>? = null
    private var serviceProvider: ServiceProvider? = null

    /**
     * Built on first use and sized one shorter than the stop list, so 3 stops give rows for stops
     * 0 and 1. A null list gives no rows. validateButton is passed in so row edits can refresh the
     * confirm button.
     */
    private val adapter by lazy {
        StopAdapter(
            routeStops?.take((routeStops?.size ?: 0) -1 ) ?: emptyList(),
            serviceProvider,
            this::validateButton
        )
    }

    // </editor-fold>

    // <editor-fold desc="Listener">
    private fun onBackButtonClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // Item index-1 is written into stop index, so with 3 stops item 0 goes to stop 1 and item
        // 1 to stop 2. Indexes with no matching item are skipped.
        routeStops?.forEachIndexed { index, stop ->
            if (index <= 0) return@forEachIndexed
            val itemValue = adapter.items.getOrNull(index-1) ?: return@forEachIndexed
            stop.itemValue = itemValue.itemValue
            // Marks the stop as edited when the entered value differs from its COD, so COD 50 with
            // 80 entered gives true.
            stop.isItemValueEdited = itemValue.itemValue != itemValue.cod
        }

        callback?.trackEventValue("input_item_value", routeStops)

        dismissAllowingStateLoss()
    }
    // </editor-fold>

    // <editor-fold desc="Business">
    private fun validateButton() {
        // The button is enabled when no row is flagged, and this includes an empty list.
        binding.button.isEnabled = adapter.items.none { it.isValueExceeded }
    }
    // </editor-fold>

    // <editor-fold desc="Life Circle">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment sink takes precedence over the hosting activity.
        if (parentFragment is AnalyticsSink) {
            callback = parentFragment as? AnalyticsSink
        } else if (activity is AnalyticsSink) {
            callback = activity as AnalyticsSink
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeStops = arguments?.let {
            // API 33 and up use the typed getters. Older versions use the deprecated untyped ones,
            // which the suppression covers.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelableArrayList(KEY_ROUTE_STOP, RouteStop::class.java)
            else it.getParcelableArrayList<RouteStop>(KEY_ROUTE_STOP)
        }
        serviceProvider = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(KEY_SERVICE, ServiceProvider::class.java)
            else it.getParcelable<Parcelable>(KEY_SERVICE) as? ServiceProvider
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInputItemValueBinding.inflate(inflater, container, false)
        // Gives data binding a lifecycle owner so observable bindings in the layout can update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the sink so it is not held after the dialog detaches.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setupHideKeyboard {
            AppUtil.hideDialogKeyboard(this)
        }

        binding.navBar.setOnBackButtonClickListener(this::onBackButtonClicked)
        binding.setHandler(serviceProvider?.insuranceRequest)
        binding.list.adapter = adapter
        binding.button.setOnClickListener(this::onConfirmClicked)
    }
    // </editor-fold>

    // <editor-fold desc="Support">
    class StopAdapter(
        routeStops: List<RouteStop>,
        private val provider: ServiceProvider?,
        private val onValueChange: () -> Unit,
    ) : RecyclerView.Adapter<StopAdapter.ItemViewHolder>() {

        /**
         * Built once, holding the address part, COD and any existing value for each stop. View
         * holders change these same objects, and onConfirmClicked reads them back.
         */
        val items = ArrayList<ItemData>().apply {
            routeStops.forEach {
                add(ItemData(it.splitAddress().first ?: "", it.cod, it.itemValue))
            }
        }

        /**
         * Falls back to a fixed symbol when there is no provider.
         */
        private val currencySymbol: String
            get() = provider?.currencySymbol ?: "\u0111"

        /**
         * Null when there is no provider or no insurance request, which turns the limit check off.
         */
        private val insuranceLimit: Double?
            get() = provider?.insuranceRequest?.getMaxItemValue()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A position with no item leaves the holder unbound.
            holder.bind(items.getOrNull(position) ?: return)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(InputItemValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        }

        inner class ItemViewHolder(private val itemBinding: InputItemValueBinding)
            : RecyclerView.ViewHolder(itemBinding.root) {

            private var itemData: ItemData? = null

            init {
                // Registered once per holder, while bind swaps the itemData it writes to, so a
                // recycled holder updates whichever row it shows now.
                itemBinding.input.addTextWatcher(object : SimpleTextWatcher() {
                    override fun afterTextChanged(editable: Editable?) {
                        // Detached while the text is reformatted so the change does not re-enter here
                        itemBinding.input.removeTextWatcher(this)
                        // Strips grouping separators and the currency symbol before parsing. With
                        // "," grouping, "$1,200" becomes "1200".
                        try {
                            (editable?.toString() ?: "")
                                .replace(LocaleSeparators.instance.groupingSeparator.toString(),"")
                                .replace(currencySymbol,"").let { value ->
                                if (value.isEmpty()) {
                                    // Cleared input counts as a value of 0.0 and is never flagged.
                                    itemBinding.input.setText("")
                                    itemData?.itemValue = 0.0
                                    itemData?.isValueExceeded = false
                                    itemBinding.input.error = null
                                } else {
                                    // Text that does not parse throws here and goes to the catch.
                                    // onValueChange is then not called, and the row keeps its
                                    // previous value and flag.
                                    val valueAsNumber = value.toDouble()
                                    itemData?.itemValue = valueAsNumber
                                    itemBinding.input.setText(
                                        currencySymbol + NumberFormatter.formatRounded(valueAsNumber)
                                    )
                                    // Rewriting the text resets the cursor, so it is moved back to
                                    // the end to keep typing natural.
                                    itemBinding.input.setSelection(itemBinding.input.text.length)

                                    itemBinding.input.error = when {
                                        // A null or zero limit means no cap. With a limit of 1000,
                                        // entering 1500 flags the row and shows the error.
                                        insuranceLimit != null && insuranceLimit != 0.0 &&
                                            valueAsNumber > insuranceLimit!! -> {
                                            itemData?.isValueExceeded = true
                                            itemBinding.root.context.getString(
                                                R.string.exceeded_cod_per_stp,
                                                provider?.nameBaseOnLocale,
                                                provider?.currencySymbol + NumberFormatter.formatSmart(insuranceLimit!!)
                                            )
                                        }
                                        else -> {
                                            itemData?.isValueExceeded = false
                                            null
                                        }
                                    }
                                }
                                // Runs after both branches so the confirm button always reflects
                                // the latest flags.
                                onValueChange()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Re-attached outside the try, so the watcher comes back even when parsing
                        // failed.
                        itemBinding.input.addTextWatcher(this)
                    }
                })
            }

            fun bind(itemData: ItemData) {
                // itemData is set before setText so the watcher, fired by that setText, writes
                // into this row's data and adds the currency symbol.
                this.itemData = itemData

                itemBinding.setType(itemData)
                itemBinding.setValue(currencySymbol)
                // Shown as a 1-based position out of the total row count.
                itemBinding.setCount(absoluteAdapterPosition + 1)
                itemBinding.setMaxCount(itemCount)

                // A stored value takes precedence over the COD. Zero or negative amounts show an
                // empty field, so COD 0 with no value sets itemValue to 0.0 through the watcher.
                val valueText = (itemData.itemValue ?: itemData.cod).let { value ->
                    NumberFormatter.formatSmart(value).takeIf { value > 0.0 }
                }
                itemBinding.input.setText(valueText ?: "")
            }
        }

        /**
         * Parcelable so a row's data can be put in a Bundle.
         */
        @Parcelize
        data class ItemData(
            val address: String,
            val cod: Double,
            var itemValue: Double? = null,
            var isValueExceeded: Boolean = false
        ): Parcelable
    }
    // </editor-fold>
}
