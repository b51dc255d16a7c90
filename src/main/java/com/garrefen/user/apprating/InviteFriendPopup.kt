/*
 * Shows a bottom sheet that invites the user to refer friends and offers two answers. The fragment
 * hosts a Compose view wrapped in AppTheme. A ConstraintLayout header holds a close icon and a
 * title, followed by a subtitle and two tappable rows. The invite row opens a web view on a
 * referral address, logs the choice and closes the sheet. The later row shows a toast, logs the
 * other choice and closes. The close icon and both rows each end by calling
 * dismissAllowingStateLoss.
 */
package com.garrefen.user.apprating

import app.analytics.AnalyticsManager
import android.content.Intent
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrefen.nativelib.NativeLib
import com.garrefen.user.R
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.userwidget.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.client.util.RouteHelper
import app.ui2.AppColors
import app.ui2.ShimmerTheme
import app.util.ToastHelper

class InviteFriendPopup : BottomSheetDialogFragment() {
    /**
     * BottomSheetDialogFragment uses this style resource when it builds the sheet dialog, so the
     * look of the sheet window comes from here, not from the Compose content.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View {
        // requireContext throws when the fragment is detached, but onCreateView only runs while it
        // is attached. The ComposeView takes the place of an inflated layout.
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // BuildMainUI is a member rather than a top-level composable because its click
                    // handlers read the fragment's context and call the fragment's dismiss method.
                    BuildMainUI()
                }
            }
        }
    }

    @Composable
    fun BuildMainUI() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ConstraintLayout(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
            ) {
                // Both children link their tops to the parent, so they share one line. The title
                // links both start and end and is centred across the full width. The icon links
                // only start and sits at the left edge on top of that line.
                val (closeIcon, titleRef) = createRefs()
                Image(
                    painter = painterResource(id = R.drawable.ic_action_close_new),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .constrainAs(closeIcon) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            }.clickable {
                                // The state-loss variant does not throw when a tap arrives after
                                // the host has saved its instance state; the dismissal is then
                                // simply not restored.
                                dismissAllowingStateLoss()
                            },
                )
                Text(
                    text = stringResource(R.string.suggest_invite_friend_title),
                    style = ShimmerTheme.titleSmall,
                    modifier =
                        Modifier.constrainAs(titleRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                )
            }

            // Separates the header from the body text below it.
            Divider()

            Text(
                text = stringResource(R.string.suggest_invite_friend_subtitle),
                style = ShimmerTheme.bodyMedium.copy(color = AppColors.text),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                textAlign = TextAlign.Start,
            )

            // Modifier order matters here. The first padding applies before the background and
            // acts as an outer margin around the coloured box. The padding after clickable adds
            // 14.dp of inner height that stays inside both the colour and the touch area.
            Row(
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .background(AppColors.primary, RoundedCornerShape(4.dp))
                        .clickable {
                            // This local copies the fragment's nullable context, which becomes
                            // null once the fragment detaches. In that case the web view is not
                            // launched, but the analytics call and the dismissal below still run.
                            val context = context
                            if (context != null) {
                                val intent = Intent(context, UserWebViewActivity::class.java)
                                val referralUrl =
                                    RouteHelper.buildUrl(NativeLib.instance.referralUrl())
                                // The bundle carries the URL under extra_url plus two boolean
                                // flags.
                                intent.putExtras(
                                    bundleOf(
                                        "extra_url" to referralUrl,
                                        "is_hide_toolbar" to true,
                                        "extra_origin_link" to true,
                                    ),
                                )
                                // With SINGLE_TOP, if UserWebViewActivity is already at the top of
                                // the task, that instance receives the intent instead of a new one
                                // being created. Assigning flags this way replaces any flags set
                                // earlier.
                                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                context.startActivity(intent)
                            }
                            // Both rows log the same category and action. The two answers are told
                            // apart only by the next_action entry, here "Invited friend".
                            AnalyticsManager.trackAction(
                                "Profile",
                                "Feedback_love",
                                bundleOf("next_action" to "Invited friend"),
                            )
                            // The sheet is dismissed after startActivity, so the new screen opens
                            // while the sheet is still closing.
                            dismissAllowingStateLoss()
                        }.padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_circle_white_trans),
                    contentDescription = "",
                )
                Text(
                    text = stringResource(R.string.refer_friend_label),
                    style = ShimmerTheme.labelLarge.copy(color = AppColors.secondary),
                    modifier = Modifier.padding(start = 10.dp),
                )
            }

            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .background(AppColors.surface, RoundedCornerShape(4.dp))
                        .clickable {
                            // Here the fragment context is passed on without the null check used
                            // in the invite row.
                            ToastHelper.show(
                                context,
                                R.string.rating_completed,
                                140,
                            )
                            // Same category and action as the invite row, with next_action set to
                            // "Later".
                            AnalyticsManager.trackAction(
                                "Profile",
                                "Feedback_love",
                                bundleOf("next_action" to "Later"),
                            )
                            // This dismissal closes the sheet whether or not the toast was shown.
                            dismissAllowingStateLoss()
                        }.padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_circle_blue_trans),
                    contentDescription = "",
                )
                Text(
                    text = stringResource(R.string.maybe_later_label),
                    style = ShimmerTheme.labelLarge.copy(color = AppColors.onSurface),
                    modifier = Modifier.padding(start = 10.dp),
                )
            }
        }
    }
}
