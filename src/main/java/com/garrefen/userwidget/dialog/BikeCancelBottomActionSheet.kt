package com.garrefen.userwidget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garrefen.userwidget.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Bottom sheet with a Compose body. Text, icon and callbacks live in plain fields that newInstance
 * sets before the sheet is shown.
 */
class BikeCancelBottomActionSheet : BottomSheetDialogFragment() {
    private var onNegativeClick: (() -> Unit)? = null
    private var onPositiveClick: (() -> Unit)? = null
    private var title: String = ""
    private var message: String = ""
    private var icon = 0
    private var negative: String = ""
    private var positive: String = ""

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * A back press or outside tap counts as the negative choice. Button dismissals don't pass
     * through onCancel, so the negative callback fires once per close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onNegativeClick?.invoke()
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The fields are plain vars read when composition runs, so they must be set by
                // then. Each button runs its callback before dismissing.
                BottomSheetCancelDialog(
                    title = title,
                    message = message,
                    logo = icon,
                    negativeBtnTitle = negative,
                    positiveBtnTitle = positive,
                    onNegativeClick = {
                        onNegativeClick?.invoke()
                        dismiss()
                    },
                    onPositiveClick = {
                        onPositiveClick?.invoke()
                        dismiss()
                    }
                )
            }
        }
    }


    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }


    companion object {

        /**
         * String overload: values are stored as given, and an empty string stays empty.
         */
        fun newInstance(
            title: String,
            message: String,
            @DrawableRes icon: Int,
            negative: String,
            positive: String,
            onNegativeClick: (() -> Unit)?,
            onPositiveClick: (() -> Unit)?
        ) = BikeCancelBottomActionSheet().apply {
            this.onNegativeClick = onNegativeClick
            this.onPositiveClick = onPositiveClick
            this.icon = icon
            this.message = message
            this.title = title
            this.negative = negative
            this.positive = positive
        }

        /**
         * Resource overload: any of the string ids may be 0 to leave that text empty.
         */
        @SuppressLint("CoroutineCreationDuringComposition")
        fun newInstance(
            @StringRes title: Int,
            @StringRes message: Int,
            @DrawableRes icon: Int,
            @StringRes negative: Int,
            @StringRes positive: Int,
            onNegativeClick: (() -> Unit)?,
            onPositiveClick: (() -> Unit)?
        ) = BikeCancelBottomActionSheet().apply {
            this.onNegativeClick = onNegativeClick
            this.onPositiveClick = onPositiveClick
            this.icon = icon
            // Resolve the string resources once the sheet has reached CREATED
            lifecycleScope.launch {
                // getString needs the fragment attached, which holds once CREATED is reached.
                // CREATED comes before onCreateView, so the fields are filled before the
                // composition reads them.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    this@apply.message = getString(this@apply, message)
                    this@apply.title = getString(this@apply, title)
                    this@apply.negative = getString(this@apply, negative)
                    this@apply.positive = getString(this@apply, positive)
                }
            }

        }

        /**
         * Resource id 0 means "no text" and gives an empty string instead of a resource lookup,
         * which would throw for 0.
         */
        private fun getString(dialogFragment: Fragment, @StringRes stringRes: Int): String {
            return if (stringRes == 0) "" else dialogFragment.getString(stringRes)
        }

        const val TAG = "BikeCancelBottomActionLog"
    }


}
