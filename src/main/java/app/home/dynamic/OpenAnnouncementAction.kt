/*
 * Callback that first marks the notification clicked in the view model, then opens the
 * announcement screen with the held context.
 */
package app.home.dynamic

import android.content.Context
import app.home.viewmodel.DynamicHomeViewModel
import com.garrefen.user.announcement.AnnouncementActivity

 class OpenAnnouncementAction(
    private val viewModel: DynamicHomeViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel.markNotificationClicked()
        AnnouncementActivity.start(context)
    }
}
