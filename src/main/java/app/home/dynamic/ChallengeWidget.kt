package app.home.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AhaColors
import app.ui2.AhaTypography
import app.ui2.ShimmerAsyncImage
import app.ui2.noRippleClickable
import app.util.DisplayUtils
import com.garrefen.user.R
import com.garrefen.usercore.model.HomepageConfigModel
import com.garrefen.usercore.model.UserChallenge

/**
 * The challenge card of the home page: its section title, the challenge's icon, title, milestone
 * text and progress. Tapping the card runs onTap; tapping the instructions link reports it
 * (onTrackLink) and opens it (onOpenLink).
 */
@Composable
fun ChallengeWidget(
    config: HomepageConfigModel,
    challenge: UserChallenge,
    onTap: () -> Unit,
    onOpenLink: (String) -> Unit,
    onTrackLink: (String) -> Unit,
) {
    val header = if (DisplayUtils.isVietnamese()) config.titleViVn else config.titleEnUs
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = header.orEmpty(), style = AhaTypography.titleMediumStyle)
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AhaColors.border, RoundedCornerShape(12.dp))
                .background(AhaColors.cardBackground)
                .noRippleClickable(onTap)
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ShimmerAsyncImage(
                    challenge.iconImageUrl,
                    null,
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
                    Text(text = challenge.title, style = AhaTypography.bodyBold)
                    challenge.mileStoneDesc?.let { Text(text = it, style = AhaTypography.caption) }
                }
            }
            val progress = (challenge.completeProgress ?: 0f).coerceIn(0f, 1f)
            Spacer(modifier = Modifier.height(8.dp))
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = AhaColors.primary,
                trackColor = AhaColors.neutralBackground,
            )
            Text(
                text = stringResource(R.string.challenge_progress, (progress * 100).toInt()),
                style = AhaTypography.caption
            )
            challenge.instructionUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                Text(
                    text = stringResource(R.string.learn_more_2),
                    style = AhaTypography.action.copy(color = AhaColors.link),
                    modifier = Modifier.padding(top = 8.dp).noRippleClickable {
                        onTrackLink(url)
                        onOpenLink(url)
                    }
                )
            }
        }
    }
}
