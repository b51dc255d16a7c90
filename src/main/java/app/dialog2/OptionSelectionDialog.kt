/*
 * Shows a full-screen dialog that slides up from the bottom and lets the user pick one selectable
 * tier of a service request, then confirm it. The companion's show builds a new instance, sets its
 * request, callback and preselected tier, and then shows it. A process-wide showing flag blocks a
 * second dialog until onDestroy clears it. onViewCreated builds a TierAdapter from the selectable
 * options and restores the preselection. Each radio change or text edit in the selected row calls
 * back into the dialog, which re-evaluates the confirm button; confirming hands the adapter's
 * selected tier to onSelected.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ServiceRequest
import app.binding4.ItemRequestOptionBinding
import app.binding4.OptionSelectionBinding
import app.util.ViewUtils
import com.garrefen.library.model.order.RequestTier
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import com.squareup.picasso.Picasso

class OptionSelectionDialog : DialogFragment() {
    private var _binding: OptionSelectionBinding? = null
    private val binding: OptionSelectionBinding
        get() = _binding!!
    private var adapter: OptionSelectionDialog.TierAdapter? = null
    var onSelected: ((RequestTier) -> Unit)? = null
    var selectedTier: RequestTier? = null
    var serviceRequest: ServiceRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppTheme_Dialog_Transparent_BottomUp)
        // A recreated instance has lost its request and listener, so it is closed instead of shown.
        if (savedInstanceState != null && onSelected == null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The button is enabled only when a tier is selected and that tier either needs no user input
     * or already has non-empty optionText. For example, a tier with needUserInput true and
     * optionText "" keeps it disabled until the user types a character.
     */
    private fun updateConfirmEnabled() {
        binding.btnSelect
            .isEnabled = this.adapter?.getSelectedTier()
            .let { tier: RequestTier? ->
                tier != null && (tier.needUserInput == false || !tier.optionText.isNullOrEmpty())
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogState: Dialog = super.onCreateDialog(savedInstanceState)
        // Uses the same bottom-up style for the window animations as setStyle uses for the theme.
        dialogState.window?.attributes?.windowAnimations =
            R.style.AppTheme_Dialog_Transparent_BottomUp
        return dialogState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        _binding =
            OptionSelectionBinding.inflate(inflater, container, false as Boolean)
        val binding: OptionSelectionBinding =
            this.binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag here lets show open a dialog again, including after the dismissal of a
        // recreated instance in onCreate.
        OptionSelectionDialog.Companion.setShowing(false)
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT in both directions, so rootLayout fills the screen and a tap anywhere
        // outside the content reaches its dismiss listener.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items: List<RequestTier>? = this.serviceRequest
            ?.options
        if (items != null) {
            val context: Context = this.requireContext()
            // Only tiers with selectable == true reach the adapter, so its selected index refers
            // to this filtered list, not to serviceRequest.options.
            this.adapter = OptionSelectionDialog.TierAdapter(
                context,
                items.filter { it.selectable == true },
                this.serviceRequest
            ) {
                updateConfirmEnabled()
            }
            this.binding.rcvBulkyPackagesOptions.adapter = this.adapter
            val adapter: OptionSelectionDialog.TierAdapter? = this.adapter
            // selectTier looks the tier up with indexOf, so a preselected tier that is not equal
            // to any filtered option leaves nothing selected.
            selectedTier?.run {
                adapter?.selectTier(this)
            }
        }
        // With no tier selected, confirming still dismisses but does not call onSelected.
        this.binding.btnSelect.setOnClickListener {
            this.adapter?.getSelectedTier()?.let { tier ->
                onSelected?.invoke(tier)
            }
            this.dismiss()
        }
        this.binding.bntClose.setOnClickListener { 
            this.dismiss() 
        }
        this.binding.rootLayout.setOnClickListener { 
            this.dismiss() 
        }
        binding.tvHeaderTitle.text = this.serviceRequest?.localizedName ?: ""
        binding.tvRequestTitle.text = this.serviceRequest?.getTitle() ?: ""
        binding.tvRequestSubtitle.text = this.serviceRequest?.description ?: ""
        if (this.serviceRequest
                ?.getImageUrl() != null
        ) {
            Picasso.get()
                .load(serviceRequest?.getImageUrl())
                .into(binding.requestLogo)
        }
        // Sets the starting state; when the request has no options the adapter stays null and the
        // button stays disabled.
        updateConfirmEnabled()
    }

    class TierAdapter(
        context: Context,
        private val tiers: List<RequestTier>,
        private val serviceRequest: ServiceRequest?,
        private val onSelected: ((RequestTier) -> Unit)
    ) : RecyclerView.Adapter<OptionSelectionDialog.TierAdapter.TierViewHolder>() {
        private val inflater: LayoutInflater
        /**
         * -1 means no row is selected; getSelectedTier returns null for any negative value.
         */
        private var selectedIndex: Int = -1
        override fun getItemCount(): Int {
            return this.tiers.size
        }

        fun getSelectedTier(): RequestTier? {
            return if (selectedIndex < 0) 
                null
            else this.tiers[this.selectedIndex]
        }

        override fun onBindViewHolder(holder: TierAdapter.TierViewHolder, position: Int) {
            val elem: RequestTier = this.tiers[position]
            holder.bind(tier = elem)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TierAdapter.TierViewHolder {
            val binding: ItemRequestOptionBinding =
                ItemRequestOptionBinding
                    .inflate(
                        inflater,
                        parent,
                        false as Boolean
                    )
            return TierViewHolder(binding)
        }

        /**
         * Rebinds every row so that only the newly selected row shows a checked radio and its
         * input field.
         */
        fun selectTier(selectedTier: RequestTier) {
            selectedIndex = tiers.indexOf(selectedTier)
            notifyDataSetChanged()
        }

        inner class TierViewHolder(
            private val binding: ItemRequestOptionBinding
        ) : RecyclerView.ViewHolder(binding.getRoot()) {

            init {
                // Tapping an unselected row checks its radio, and the radio's change listener
                // below then does the actual selection.
                itemView.setOnClickListener {
                    if (this@TierAdapter.selectedIndex != bindingAdapterPosition) {
                        binding.radioSelect.setChecked(true)
                    }
                }

                // Writes the typed text into the currently selected tier, mutating the RequestTier
                // object itself, and reports it so the confirm button is re-evaluated.
                binding.otherInfo.addTextWatcher(object : SimpleTextWatcher() {
                    override fun afterTextChanged(editable: Editable?) {
                        val item = getSelectedTier() ?: return
                        item.optionText = editable?.toString()
                        onSelected.invoke(item)
                    }
                })

                // bind also calls setChecked, which fires this listener. When it checks the
                // selected row, selectedIndex already equals the position, so the rebind does not
                // loop back into another selection.
                binding.radioSelect.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked &&
                        this@TierAdapter.selectedIndex != bindingAdapterPosition &&
                        binding.radioSelect.isShown
                    ) {
                        this@TierAdapter.selectedIndex = bindingAdapterPosition
                        notifyDataSetChanged()
                        getSelectedTier()?.run {
                            onSelected.invoke(this)
                        }
                    }
                }
            }

            /**
             * The radio is checked only for the selected position, and the free-text field is
             * shown only when that checked tier needs user input, prefilled with any text already
             * stored on it.
             */
            fun bind(tier: RequestTier) {
                binding.radioSelect.setVisibility(if (tier.selectable == true) View.VISIBLE else View.INVISIBLE)
                binding.radioSelect
                    .setChecked(
                        this@TierAdapter
                            .selectedIndex == bindingAdapterPosition && tier.selectable == true
                    )
                binding.tierName
                    .setText(tier.name())
                if (tier.needUserInput && binding.radioSelect.isChecked) {
                    binding.otherInfo
                        .text = tier.optionText ?: ""
                    ViewUtils.show(view = binding.otherInfo)
                } else {
                    ViewUtils.hide(view = binding.otherInfo)
                }

            }
        }

        init {
            this.inflater = LayoutInflater.from(context)
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and is not reset when a single
         * dialog is recreated.
         */
        private var showing: Boolean = false
        fun isShowing(): Boolean {
            return OptionSelectionDialog.Companion.showing
        }

        fun setShowing(showing: Boolean) {
            OptionSelectionDialog.Companion.showing = showing
        }

        fun show(
            fragmentManager: FragmentManager, 
            serviceRequest: ServiceRequest,
            selectedTier: RequestTier?, 
            onSelected: ((RequestTier) -> Unit)
        ) {
            // A call made while a dialog is already open is ignored, and its callback is never
            // stored.
            if (isShowing())
                return

            setShowing(showing = true)
            val dialog: OptionSelectionDialog = OptionSelectionDialog()
            dialog.serviceRequest = serviceRequest
            dialog.onSelected = onSelected
            dialog.selectedTier = selectedTier
            dialog.show(fragmentManager, "OptionSelectionDialog")
        }
    }
}
