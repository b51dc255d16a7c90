/*
 * Shows a bottom sheet warning before an order is cancelled, with wording chosen by whether the
 * order is a ride. newInstance packs the ride flag into the fragment arguments and stores the two
 * callbacks in fields. onViewCreated reads the flag to set the labels and wires three buttons.
 * Each button dismisses the sheet first; the cancel and update buttons then run their stored
 * callback, if one is set.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding2.DialogCancelOrderWarningBinding
import app.util.applyBottomInset
import com.garrefen.userpostbooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelOrderDialog : BottomSheetDialogFragment() {
    private var binding:DialogCancelOrderWarningBinding? = null
    /**
     * Non-null view of binding, usable only from onCreateView on, since it throws while binding is
     * still null.
     */
    private val getBinding get() = binding!!

    private var onCancelCallback: (() -> Unit)? = null
    private var onUpdateCallback: (() -> Unit)? = null

    fun setOnCancel(onCancel: (() -> Unit)?) {
        onCancelCallback = onCancel
    }

    fun setOnUpdate(onUpdate: (() -> Unit)?) {
        onUpdateCallback = onUpdate
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCancelOrderWarningBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.apply {
            // A missing arguments bundle or missing key counts as not a ride, because only an
            // explicit true passes this check.
            val isRide = arguments?.getBoolean(EXTRA_IS_RIDE) == true
            if (isRide) {
                // Update string
                thirdText.setText(R.string.edit_address_label)
                secondText.setText(R.string.stay)
                firstText.setText(R.string.cancel_trip_anyway)
                // Body content string
                secondActionText.setText(R.string.cancel_order_title)
                firstActionText.setText(R.string.cancel_order_message)
            } else {
                // Update string
                secondText.setText(R.string.dont_cancel_it)
                firstText.setText(R.string.cancel_order_label)

                // Body content string
                secondActionText.setText(R.string.cancel_order_title_delivery)
                firstActionText.setText(R.string.cancel_order_message_delivery)
            }

            contentLayout.applyBottomInset()

            firstText.setOnClickListener(::onCancelClick)
            secondText.setOnClickListener(::onStayClick)
            thirdText.setOnClickListener(::onUpdateClick)
        }

    }

    /**
     * Dismisses first, then calls the cancel callback; with no callback set, the click just closes
     * the sheet.
     */
    private fun onCancelClick(v: View) {
        dismiss()
        onCancelCallback?.invoke()
    }

    private fun onStayClick(v: View) {
        dismiss()
    }

    private fun onUpdateClick(v: View) {
        dismiss()
        onUpdateCallback?.invoke()
    }

    companion object {

        private const val EXTRA_IS_RIDE: String = "is_ride"
        private const val EXTRA_ENABLE_UPDATE_ROUTE: String = "enable_update_route"

        fun newInstance(
            isRide: Boolean = false,
            enableUpdateRoute: Boolean = true,
            onCancel: () -> Unit,
            onUpdate: () -> Unit
        ): CancelOrderDialog {
            return CancelOrderDialog().apply {
                // The flags travel in the arguments bundle, which onViewCreated reads back, while
                // the callbacks are kept as plain fields of this instance.
                arguments = bundleOf(
                    EXTRA_IS_RIDE to isRide,
                    EXTRA_ENABLE_UPDATE_ROUTE to enableUpdateRoute
                )
                setOnCancel(onCancel)
                setOnUpdate(onUpdate)
            }
        }
    }

}
