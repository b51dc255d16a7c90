/*
 * Builds a full-screen dialog whose arguments carry the current insurance choice, a truck flag, a
 * list of bundle values, a per-stop fee, a stop count and a policy link. onCreateView reads them
 * back, uses defaults for anything absent and hands them to the Compose content. Confirming
 * reports the new choice, shows a toast when it differs from the starting one, and closes the
 * dialog. onStart stretches the window in both dimensions.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.util.ToastHelper
import app.util2.dpToPx
import com.garrefen.userprebooking.R

/**
 * Full-screen Compose dialog for turning insurance on or off. The choice is reported through
 * onChanged, which is not saved in the arguments and is null after recreation. Its content is
 * SelectInsuranceCompose (SelectInsuranceRequestComposables.kt).
 */
class SelectInsuranceRequestDialog : DialogFragment() {
    var onChanged: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Transparent_BottomUp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null list stored by show reads back as null and becomes an empty list below.
        val itemValueList = arguments?.getDoubleArray(KEY_VALUE_LIST)
        // getBoolean returns false for a missing key, so the elvis only covers missing arguments.
        val selected = arguments?.getBoolean(IS_SELECT) ?: false
        val isTruck = arguments?.getBoolean(KEY_IS_TRUCK) ?: false
        // A null fee stored by show reads back as null, as does a missing fee or missing
        // arguments.
        val fee = arguments?.get(KEY_FEE) as? Double
        // getInt gives 0 for a missing key, so this is null only when there are no arguments, and
        // that case is also treated as 0 below.
        val stopPoints = arguments?.getInt(KEY_NUMBER_OF_STOP_POINT)
        val policyUrl = arguments?.getString(KEY_POLICY_URL)
        return ComposeView(requireContext()).apply {
            setContent {
                // onConfirm and onDismiss both close the dialog, but only onConfirm reports to
                // onChanged.
                SelectInsuranceCompose(
                    onConfirm = { isChange ->
                        onChanged?.invoke(isChange)
                        if (selected != isChange) {
                            if (isChange) {
                                ToastHelper.showToast(
                                    context,
                                    R.string.message_check_insurance,
                                    213.dpToPx()
                                )
                            } else
                                ToastHelper.showToast(
                                    context,
                                    R.string.message_uncheck_insurance,
                                    213.dpToPx()
                                )
                        }
                        dismissAllowingStateLoss()
                    },
                    onDismiss = {
                        dismissAllowingStateLoss()
                    },
                    initializeInsuranceBundlePrice = selected,
                    variableOrderInsurance = isTruck,
                    bundles = itemValueList?.toList() ?: listOf(),
                    insuranceValuePerStopPoint = fee,
                    distance = stopPoints ?: 0,
                    policyURL = policyUrl ?: ""
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Matching the parent in both directions makes the window cover the screen; this is done
        // in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object Factory {
        private const val IS_SELECT = "is_select"
        private const val KEY_IS_TRUCK = "is_truck"
        private const val KEY_FEE = "fee"
        private const val KEY_NUMBER_OF_STOP_POINT = "number_of_stop_point"
        private const val KEY_VALUE_LIST = "item_value_list"
        private const val KEY_POLICY_URL = "policy_url"

        fun show(
            isSelect: Boolean,
            isTruck: Boolean,
            itemValueList: List<Double>?,
            fee: Double?,
            numberOfStopPoint: Int,
            policyUrl: String,
            onChanged: ((Boolean) -> Unit)?
        ): SelectInsuranceRequestDialog {
            // Only builds and configures the fragment, so the caller still has to show it. The
            // Boolean, Double, Int and String values go into the saved arguments and the list goes
            // in as a DoubleArray; only the callback stays a plain field.
            return SelectInsuranceRequestDialog().apply {
                arguments = bundleOf(
                    IS_SELECT to isSelect,
                    KEY_IS_TRUCK to isTruck,
                    KEY_VALUE_LIST to itemValueList?.toDoubleArray(),
                    KEY_FEE to fee,
                    KEY_NUMBER_OF_STOP_POINT to numberOfStopPoint,
                    KEY_POLICY_URL to policyUrl
                )
                this.onChanged = onChanged
            }
        }

    }
}
