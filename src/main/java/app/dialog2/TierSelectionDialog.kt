/*
 * Presents a full-screen dialog listing the tiers of a service request and reports the tier the
 * user confirms. Callers go through the companion show, which sets serviceRequest, selectedTier,
 * currencySymbol and onSelected as plain properties, and a shared isShowing flag blocks a second
 * dialog until onDestroy clears it. onViewCreated builds a TierAdapter over the request's tier
 * list, preselects the given tier and ties the confirm button's enabled state to the adapter's
 * selection. Checking a row moves the selection, rebinds all rows, re-evaluates the button and
 * logs an analytics event; confirming passes the selected tier to onSelected, then dismisses.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.api.model.ServiceRequest
import app.binding4.DialogTierSelectionBinding
import app.binding4.ItemRequestTierBinding
import app.util.NumberFormatter
import app.util.hide
import app.util.show
import com.garrefen.library.model.order.RequestTier
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.squareup.picasso.Picasso

class TierSelectionDialog : DialogFragment() {
    private var _binding: DialogTierSelectionBinding? = null
    /**
     * These are set as properties rather than fragment arguments, so a fragment recreated by the
     * system starts with them null and onViewCreated builds no adapter.
     */
    var serviceRequest: ServiceRequest? = null
    var selectedTier: RequestTier? = null

    private var adapter: TierAdapter? = null
    var onSelected: ((RequestTier) -> Unit)? = null
    var currencySymbol: String? = ""

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same transparent bottom-up style serves as the dialog theme here and as the window
        // animation in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog_Transparent_BottomUp)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        dlg.window?.attributes?.windowAnimations = R.style.AppTheme_Dialog_Transparent_BottomUp
        return dlg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTierSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the request or its tier list is null, no adapter is attached and the confirm button
        // stays disabled.
        serviceRequest?.run {
            tierList?.also { tiers ->
                adapter = TierAdapter(
                    requireContext(),
                    tiers,
                    currencySymbol,
                    this,
                    { updateConfirmButton() }
                )
                binding.bulkyOptionsList.adapter = adapter
                // selectTier looks the tier up with indexOf, so a tier equal to none in the list
                // yields -1 and nothing is selected.
                selectedTier?.also {
                    adapter?.selectTier(it)
                }
            }
        }

        binding.selectButton.setOnClickListener(this::onConfirmClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.contentLayout.setOnClickListener(this::onCancelClick)

        // Needed for the initial state, because the adapter calls back only when the user checks a
        // row, not after selectTier.
        updateConfirmButton()
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window to fill the screen once the dialog is shown; taps on contentLayout
        // dismiss through onCancelClick.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun onConfirmClick(view: View) {
        // With no selected tier nothing is reported, but the dialog still closes.
        adapter?.selectedTier?.also { onSelected?.invoke(it) }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
        AnalyticsManager.trackEvent("PlaceOrder", "request_bulky_close_btn")
    }

    private fun updateConfirmButton() {
        // Enabled only when a tier is selected and its selectable flag is true; a null flag counts
        // as false.
        binding.selectButton.isEnabled = adapter?.selectedTier?.selectable ?: false
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag so show can open a new dialog; until this runs, every call to
        // show returns at once.
        isShowing = false
    }

    class TierAdapter(
        context: Context,
        private val tiers: List<RequestTier>,
        private val currencySymbol: String?,
        private val serviceRequest: ServiceRequest?,
        private val onSelected: (RequestTier) -> Unit
    ) : RecyclerView.Adapter<TierAdapter.TierViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        /**
         * -1 means nothing is selected; otherwise it is an index into tiers.
         */
        private var selectedPosition = -1

        val selectedTier: RequestTier?
            get() = if (selectedPosition < 0) null else tiers[selectedPosition]

        override fun getItemCount(): Int = tiers.size

        override fun onBindViewHolder(holder: TierViewHolder, position: Int) =
            holder.bind(tiers[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
            val binding = ItemRequestTierBinding.inflate(inflater, parent, false)
            return TierViewHolder(binding)
        }

        fun selectTier(tier: RequestTier) {
            selectedPosition = tiers.indexOf(tier)
            // Every row rebinds, so the previously selected row loses its check.
            notifyDataSetChanged()
        }

        inner class TierViewHolder(private val binding: ItemRequestTierBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // Tapping the row only checks the radio button, so row taps and radio taps both
                // select through onItemCheckedChange.
                itemView.setOnClickListener(this::onItemClick)
                binding.rdSelect.setOnCheckedChangeListener(this::onItemCheckedChange)
            }

            private fun onItemClick(view: View) {
                if (selectedPosition != bindingAdapterPosition)
                    binding.rdSelect.isChecked = true
            }

            private fun onItemCheckedChange(
                buttonView: CompoundButton?,
                isChecked: Boolean
            ) {
                // Acts only when a button becomes checked, on a different row than the current
                // one, and while the button is shown. Rows whose tier is not selectable have an
                // invisible button, so they can never be chosen. bind's own isChecked = true on
                // the selected row is stopped by the position check.
                if (isChecked && selectedPosition != bindingAdapterPosition && binding.rdSelect.isShown) {
                    selectedPosition = bindingAdapterPosition
                    // Rebinding all rows unchecks the old row through bind, and only then is the
                    // new selection reported.
                    notifyDataSetChanged()
                    selectedTier?.also {
                        onSelected(it)
                        val bundleEvent = Bundle().apply {
                            putString("request_id", serviceRequest?.category)
                            putString("tier_code", it.code)
                            // A missing price is logged as 0.0.
                            putDouble("request_fee", it.price ?: 0.0)
                            UserBaseApp.instance.run {
                                putStringArrayList("city_id", cityIds as ArrayList<String>?)
                            }
                        }
                        AnalyticsManager.trackEventWithBundle(
                            "PlaceOrder",
                            "request_bulky_package_select_tier",
                            null, bundleEvent)
                    }
                }
            }

            fun bind(tier: RequestTier) {
                // INVISIBLE keeps the button's space in the layout and makes isShown false, which
                // blocks selection in onItemCheckedChange.
                binding.rdSelect.visibility =
                    if (tier.selectable == true) View.VISIBLE else View.INVISIBLE
                // A stored selection that points at a non-selectable tier still renders as
                // unselected.
                val selected = selectedPosition == bindingAdapterPosition && tier.selectable == true
                binding.rdSelect.isChecked = selected
                binding.imvSelected.isSelected = selected
                if (selected) {
                    val neutralBlack = itemView.context.resources.getColor(R.color.neutral_black, binding.root.context.theme)
                    binding.tvTierName.setTextColor(neutralBlack)
                    binding.tvTierSize.setTextColor(neutralBlack)
                    binding.tvTierPrice.setTextColor(neutralBlack)
                    binding.imvThumb.alpha = 1f
                } else {
                    val mediumGrey = itemView.context.resources.getColor(R.color.neutral_dark_grey, binding.root.context.theme)
                    binding.tvTierName.setTextColor(mediumGrey)
                    binding.tvTierSize.setTextColor(mediumGrey)
                    binding.tvTierPrice.setTextColor(mediumGrey)
                    binding.imvThumb.alpha = 0.7f
                }
                binding.tvTierName.text = tier.name()
                binding.tvTierSize.text = tier.description()
                // Null or empty URLs skip image loading.
                tier.imgUrl?.takeIf(String::isNotEmpty)?.also {
                    Picasso.get()
                        .load(it)
                        .into(binding.imvThumb)
                }
                val price = tier.price ?: 0.0
                // priceDescription takes precedence; otherwise a positive price is shown as the
                // symbol plus formatSmart's output; a null or 0.0 price with no description
                // empties and hides the label.
                if (tier.priceDescription().isNullOrEmpty().not()) {
                    binding.tvTierPrice.text = tier.priceDescription()
                    binding.tvTierPrice.show()
                } else if (price > 0) {
                    binding.tvTierPrice.text =
                        "$currencySymbol${NumberFormatter.instance.formatSmart(
                            tier.price ?: 0.0
                        )}"
                    binding.tvTierPrice.show()
                } else {
                    binding.tvTierPrice.text = ""
                    binding.tvTierPrice.hide()
                }

                // A non-empty warning tints the row light red and renders the message as compact
                // HTML; otherwise the row goes white and the warning is hidden.
                if (!tier.warningMessage.isNullOrEmpty()) {
                    binding.layoutMain.setBackgroundResource(R.color.very_light_red)
                    binding.tvWarningMessage.text = HtmlCompat.fromHtml(tier.warningMessage ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    binding.tvWarningMessage.show()
                } else {
                    binding.layoutMain.setBackgroundResource(R.color.white)
                    binding.tvWarningMessage.hide()
                }
            }
        }
    }

    companion object {
        var isShowing = false

        fun show(
            fragmentManager: FragmentManager,
            serviceRequest: ServiceRequest,
            selectedTier: RequestTier?,
            currencySymbol: String?,
            onSelected: (RequestTier) -> Unit
        ) {
            // The flag is set before showing, so repeated calls open only one dialog until
            // onDestroy clears it again.
            if (isShowing) return
            isShowing = true
            val dialog = TierSelectionDialog().apply {
                this.serviceRequest = serviceRequest
                this.onSelected = onSelected
                this.selectedTier = selectedTier
                this.currencySymbol = currencySymbol
            }
            dialog.show(fragmentManager, "TierSelectionDialog")
        }
    }
}
