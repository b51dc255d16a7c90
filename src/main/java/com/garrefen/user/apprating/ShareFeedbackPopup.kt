/*
 * Shows a bottom sheet asking whether the user enjoys the app, with a close icon and two choice
 * rows. onCreateView returns a ComposeView that draws BuildMainUI inside AppTheme, and getTheme
 * supplies the sheet's style. Tapping a row passes its code to callBack and then dismisses the
 * sheet. Tapping the close icon logs an analytics event and dismisses without calling callBack.
 * Analytics events are sent on close and on the second row only.
 */
package com.garrefen.user.apprating

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garrefen.user.R
import com.garrefen.userwidget.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui2.AhaColors
import app.ui2.AhaTypography
class ShareFeedbackPopup : BottomSheetDialogFragment() {
    // Receives 1 for "excellent" and 2 for "not really".
    var callBack: ((Int) -> Unit)? = null

    companion object

    @Composable
    fun BuildMainUI() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A ConstraintLayout lets the title stay centred across the full width while the close
            // icon overlaps it at the top-end corner.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                val (closeIcon, title) = createRefs()
                Image(
                    painter = painterResource(R.drawable.ic_action_close_new),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(closeIcon) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .clickable {
                            AnalyticsManager.trackEvent("Profile", "Feedback_close")
                            // dismissAllowingStateLoss lets the sheet close even after the host's
                            // state has been saved, where a plain dismiss would throw.
                            dismissAllowingStateLoss()
                        }
                )
                Text(
                    text = stringResource(R.string.love_using_garrefen),
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    style = AhaTypography.title
                )
            }
            Divider()
            Text(
                text = stringResource(R.string.share_feedback_des),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center,
                style = AhaTypography.body.copy(color = AhaColors.primaryText)
            )

            // The order of modifiers matters here. The outer padding comes before background, so
            // the margin stays outside the coloured box. clickable comes after background, so the
            // ripple fills the rounded box. The 14dp vertical padding comes last, so it enlarges
            // the tap area inside the box.
            Row(
                modifier = Modifier
                    .padding(16.dp, 8.dp, 16.dp, 0.dp)
                    .fillMaxWidth()
                    .background(AhaColors.buttonBackground, RoundedCornerShape(4.dp))
                    .clickable {
                        // The callback runs before the dismissal, so the host gets 1 while the
                        // fragment is still attached. Unlike the second row, no analytics event is
                        // logged here.
                        callBack?.invoke(1)
                        dismissAllowingStateLoss()
                    }
                    .padding(vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_like_orange),
                    contentDescription = "",
                )
                Text(
                    text = stringResource(R.string.rate_excellent),
                    modifier = Modifier.padding(start = 10.dp),
                    style = AhaTypography.caption1.copy(color = AhaColors.secondaryText)
                )
            }
            // This row has no bottom padding on the first row above it, so its 12dp vertical
            // padding alone sets the 12dp gap between the two rows.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth()
                    .background(AhaColors.buttonBackground, RoundedCornerShape(4.dp))
                    .clickable {
                        // The order here is: the host gets 2 first, then the event is logged, then
                        // the sheet closes.
                        callBack?.invoke(2)
                        AnalyticsManager.trackEvent("Profile", "Feedback_not_sure")
                        dismissAllowingStateLoss()
                    }
                    .padding(vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_dislike_orange),
                    contentDescription = "",
                )
                Text(
                    text = stringResource(R.string.rate_not_really),
                    modifier = Modifier.padding(start = 10.dp),
                    style = AhaTypography.caption1.copy(color = AhaColors.secondaryText)
                )
            }
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws when the fragment is detached, but onCreateView is only called
        // while it is attached.
        val context = requireContext()
        return ComposeView(context).apply {
            // setContent defers composition until the ComposeView is attached to a window, so
            // BuildMainUI runs after this method returns.
            setContent {
                AppTheme {
                    BuildMainUI()
                }
            }
        }
    }
}
