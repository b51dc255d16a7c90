/*
 * Shows a confirm-or-back-out bottom sheet whose body is drawn by Compose. A caller builds it with
 * one of the two newInstance factories, which copy texts, an icon id and two optional callbacks
 * into plain fields, then calls show(manager). onCreateView hands those fields to the string
 * overload of BottomSheetCancelDialog. Each button runs its callback and then dismisses the sheet,
 * while back press or an outside touch runs only the negative callback through onCancel. The
 * values live only in the instance and not in arguments, so a sheet restored from saved state
 * closes itself.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.ShimmerTheme

class BikeCancelBottomActionSheet : BottomSheetDialogFragment() {
    /**
     * Callbacks set by newInstance; either may be null, in which case its button only dismisses
     * the sheet.
     */
    private var onNegativeClick: (() -> Unit)? = null
    private var onPositiveClick: (() -> Unit)? = null
    private var title: String = ""
    private var message: String = ""
    /**
     * Drawable resource id; 0 makes the composable leave out the cover image and the spacer below
     * it.
     */
    private var icon = 0
    private var negative: String = ""
    private var positive: String = ""

    /**
     * Every instance uses the shared bottom-sheet style, which the dialog created by the base
     * class picks up through this override.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside touch counts as the negative choice; the buttons close through
        // dismiss(), which does not pass through onCancel, so the negative callback runs once per
        // close.
        onNegativeClick?.invoke()
    }

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated instance has lost its texts and callbacks, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the fragment's view
        // lifecycle, so it is disposed when that view is destroyed rather than on every detach of
        // the ComposeView.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The fields are read as plain values, not Compose state, so later assignments to
                // them do not recompose; each button wrapper runs the caller's callback first and
                // then dismisses.
                BottomSheetCancelDialog(
                    title = title,
                    message = message,
                    icon = icon,
                    negative = negative,
                    positive = positive,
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


    /**
     * Adds the sheet under TAG, so callers can look it up again with findFragmentByTag(TAG).
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }


    companion object {

        /**
         * Keeps the given strings as they are, so an empty text is still laid out, just with no
         * characters.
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
                // repeatOnLifecycle runs the block each time the sheet reaches CREATED and cancels
                // it when it drops below, so lookups happen only while the fragment has a context.
                // The this@apply receiver is needed because the Int parameters share the field
                // names.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    this@apply.message = getString(this@apply, message)
                    this@apply.title = getString(this@apply, title)
                    this@apply.negative = getString(this@apply, negative)
                    this@apply.positive = getString(this@apply, positive)
                }
            }

        }

        /**
         * A zero id maps to an empty string without any resource lookup, so callers can pass 0 for
         * a text they omit; any other id is resolved through the fragment, which must be attached.
         */
        private fun getString(dialogFragment: Fragment, @StringRes stringRes: Int): String {
            return if (stringRes == 0) "" else dialogFragment.getString(stringRes)
        }

        /**
         * Tag under which show(manager) adds the sheet.
         */
        const val TAG = "BikeCancelBottomActionLog"
    }


}

/**
 * Resolves each id with stringResource and renders the string overload; unlike the companion's
 * getString there is no zero check here, so each id must name an existing string.
 */
@Composable
fun BottomSheetCancelDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    icon: Int,
    @StringRes negative: Int,
    @StringRes positive: Int,
    onNegativeClick: (() -> Unit)?,
    onPositiveClick: (() -> Unit)?,
) {
    BottomSheetCancelDialog(
        stringResource(id = title),
        stringResource(id = message), icon,
        stringResource(id = negative),
        stringResource(id = positive),
        onNegativeClick, onPositiveClick
    )
}

/**
 * Renders both overloads stacked, one with literal strings and one with resource ids, for the IDE
 * preview.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun RideCancelDialogPreview() {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        BottomSheetCancelDialog(
            title = "Bạn muốn huỷ đơn hàng này?",
            message = "Bạn chờ thêm chút nhé, chúng tôi đang nỗ lực tìm kiếm tài xế cho bạn.",
            icon = R.drawable.img_cancel_order_cover,
            negative = "Tiếp tục chờ",
            positive = "Huỷ",
            onNegativeClick = {},
            onPositiveClick = {}
        )
        BottomSheetCancelDialog(
            title = R.string.cancel_order_title_delivery,
            message = R.string.cancel_order_message_delivery,
            icon = R.drawable.img_cancel_order_driver_accepted,
            negative = R.string.dont_cancel_it,
            positive = R.string.cancel_this_order_short,
            onNegativeClick = {},
            onPositiveClick = {}
        )
    }
}

@Composable
fun BottomSheetCancelDialog(
    title: String,
    message: String,
    icon: Int,
    negative: String,
    positive: String,
    onNegativeClick: (() -> Unit)?,
    onPositiveClick: (() -> Unit)?,
) {
    // The shadow comes before the clip in the chain, so it is drawn outside the rounded top
    // corners, while background and padding are drawn inside them.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .shadow(
                elevation = 8.dp,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000)
            )
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(AhaColors.sheetBackground)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A zero icon id means no cover image is shown
        if (icon != 0) {
            // Fixed 263 by 160 dp cover; the 24 dp gap after it exists only when the image does.
            Image(
                painter = painterResource(id = icon),
                contentDescription = "Cover",
                modifier = Modifier.size(263.dp, 160.dp)
            )
            Spacer(modifier = Modifier.size(24.dp))
        }
        Text(text = title, style = ShimmerTheme.getHero().copy(textAlign = TextAlign.Center))
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = message, style = ShimmerTheme.getBodySmall().copy(textAlign = TextAlign.Center))
        Spacer(modifier = Modifier.size(28.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the negative button whatever row width the positive button and the
            // 16 dp gap leave.
            Button(
                onClick = { onNegativeClick?.invoke() },
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AhaColors.secondaryButton)
            ) {
                Text(
                    text = negative,
                    style = ShimmerTheme.getButton().copy(color = AhaColors.secondaryButtonText)
                )
            }
            // No weight here, so the positive button is as wide as its text plus 24 dp on each
            // side.
            Button(
                onClick = { onPositiveClick?.invoke() },
                modifier = Modifier.height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AhaColors.B8)
            ) {
                Text(
                    text = positive,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = ShimmerTheme.getButton().copy(color = AhaColors.primaryButtonText)
                )
            }
        }
    }
}
