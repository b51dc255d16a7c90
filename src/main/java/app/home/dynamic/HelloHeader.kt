package app.home.dynamic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.client.util.RouteHelper
import app.config3.AppConfig
import app.ui2.AhaColors
import app.ui2.AhaTypography
import app.ui2.noRippleClickable
import com.garrefen.user.App
import com.garrefen.user.R

/**
 * The top of the home page: a greeting with the user's name, the reward points (tapping them opens
 * the rewards page through viewClickCallback) and the news bell with its unread count (tapping it
 * runs openCallback).
 */
@Composable
fun HelloHeader(
    groupPoint: Int,
    membershipPoint: Int,
    openCallback: () -> Unit,
    viewClickCallback: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(R.string.hello_user, App.getInstance().user?.name.orEmpty()),
            style = AhaTypography.title,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = stringResource(R.string.reward_points, groupPoint),
            style = AhaTypography.labelMediumStyle.copy(color = AhaColors.accentText),
            modifier = Modifier
                .background(AhaColors.accentBackground(), RoundedCornerShape(16.dp))
                .noRippleClickable { viewClickCallback(RouteHelper.buildUrl(AppConfig.getInstance().gamificationUrl)) }
                .padding(horizontal = 12.dp, vertical = 6.dp)
        )
        Box(modifier = Modifier.noRippleClickable(openCallback)) {
            Image(
                painter = painterResource(R.drawable.ic_stat_ic_notification),
                contentDescription = stringResource(R.string.tab_news),
                modifier = Modifier.size(32.dp).padding(4.dp)
            )
            if (membershipPoint > 0) {
                Text(
                    text = if (membershipPoint > 99) "99+" else membershipPoint.toString(),
                    style = AhaTypography.badge.copy(color = AhaColors.invertedText),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(AhaColors.critical, CircleShape)
                        .padding(horizontal = 4.dp)
                )
            }
        }
    }
}
