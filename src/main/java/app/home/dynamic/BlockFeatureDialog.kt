/*
 * Shows a modal bottom sheet telling the user that a feature is suspended. The sheet has a title,
 * a live countdown to the end of the suspension, and a description with the caller's comment
 * placed where the string resource's placeholder sits. It also has an underlined learn-more link
 * that opens a policy page, and a support button that opens a help page. CountDownSuspendedTime
 * owns a CountDownTimer whose ticks write Compose state, so the time line recomposes each second.
 * A DisposableEffect cancels that timer when the end time changes or when the line leaves
 * composition.
 */
package app.home.dynamic

import androidx.compose.material3.ExperimentalMaterial3Api
import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import com.garrefen.library.WebViewActivity
import com.garrefen.user.App
import com.garrefen.user.R
import aha.textfield.AhaButton
import app.ui2.AhaColors
import app.ui2.AhaTypography
import app.util.DateFormatUtils
import app.util.DisplayUtils
import app.config3.AppConfig

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockFeatureBottomSheet(suspendedComment: String, time: Long, onDismissRequest: () -> Unit) {
    val context = LocalContext.current

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(8.dp),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 18.dp, top = 0.dp, end = 18.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.suspended_feature_title),
                style = AhaTypography.titleMediumStyle.copy(color = AhaColors.textPrimary()),
            )

            CountDownSuspendedTime(time)

            val description = stringResource(R.string.suspended_feature_description)
            // Both substring calls return the whole string when the placeholder is absent, so the
            // resource must contain it exactly once or the text shows twice; for example "Limited:
            // %1$s." splits into "Limited: " and ".".
            val before = description.substringBefore("%1\$s")
            val after = description.substringAfter("%1\$s")
            val annotatedDescription = buildAnnotatedString {
                withStyle(style = AhaTypography.subtitleMediumStyle.copy(color = AhaColors.textSecondary()).toSpanStyle()) {
                    append(before)
                }
                withStyle(style = AhaTypography.labelMediumStyle.copy(color = AhaColors.textPrimary()).toSpanStyle()) {
                    append(suspendedComment)
                }

                withStyle(style = AhaTypography.subtitleMediumStyle.copy(color = AhaColors.textSecondary()).toSpanStyle()) {
                    append(after)
                }
                append(" ")

                withStyle(
                    style = AhaTypography.labelSmallStyle.copy(
                        color = AhaColors.textError(),
                        textDecoration = TextDecoration.Underline
                    ).toSpanStyle()
                ) {
                    // The empty value is never read; only the annotation's range matters, because
                    // the click handler looks up this tag to tell a tap on the link from a tap
                    // anywhere else in the paragraph.
                    pushStringAnnotation("help", "")
                    append(context.getString(R.string.learn_more_2))
                    pop()
                }
            }

            // With start and end both set to the tapped offset, the lookup returns only
            // annotations covering that character, so taps outside the learn-more span do nothing.
            ClickableText(
                text = annotatedDescription,
                onClick = { offset ->
                    val annotation = annotatedDescription.getStringAnnotations(
                        tag = "help",
                        start = offset,
                        end = offset
                    ).firstOrNull()
                    if (annotation != null) {
                        WebViewActivity.start(
                            context,
                            context.getString(R.string.learn_more_2),
                            "https://app.example/pages/policy"
                        )
                    }
                }
            )

            Spacer(Modifier.height(16.dp))

            // The URL is rebuilt on each click by passing the device id, user phone and language
            // code, in that order, into the configured format string, so its positional specifiers
            // must follow that order.
            AhaButton(
                text = stringResource(R.string.suspended_feature_support),
                onClick = {
                    val url = AppConfig.getInstance().helpInfoFormat.format(
                        App.getInstance().deviceId,
                        App.getInstance().userPhone,
                        DisplayUtils.getLanguageCode()
                    )
                    WebViewActivity.start(context, context.getString(R.string.help), url)
                }
            )
        }
    }
}

/**
 * Renders one centered line whose middle span holds the time remaining until seconds, formatted
 * anew on each tick of a one-second timer.
 */
@Composable
private fun CountDownSuspendedTime(seconds: Long) {
    // This stays empty until the first tick and is cleared again on finish, so the middle span can
    // be blank.
    var comment by remember { mutableStateOf("") }
    // Keyed on seconds, so a new end time takes a fresh start reading while recompositions keep
    // the first one.
    val startTime by remember(seconds) { mutableStateOf(System.currentTimeMillis()) }

    // seconds is an epoch time in seconds; the timer runs from now until then
    val countDown by remember(seconds) {
        // The timer is built and started inside remember, so it runs once per seconds value rather
        // than once per recomposition; an end 90 seconds ahead gives about 90000 ms of one-second
        // ticks.
        mutableStateOf(
            object : CountDownTimer(seconds * 1000 - startTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    comment = DateFormatUtils.formatDuration(millisUntilFinished)
                }

                override fun onFinish() {
                    comment = ""
                }
            }.start()
        )
    }

    // Cancelling on dispose stops the old timer writing comment after the end time changes or
    // after the sheet closes.
    DisposableEffect(seconds) {
        onDispose { countDown.cancel() }
    }

    val text = stringResource(R.string.suspended_feature_time)
    val before = text.substringBefore("%1\$s")
    val after = text.substringAfter("%1\$s")

    val annotatedTime = buildAnnotatedString {
        withStyle(style = AhaTypography.captionBoldStyle.copy(color = AhaColors.textSecondary()).toSpanStyle()) {
            append(before)
        }
        withStyle(style = AhaTypography.labelMediumStyle.copy(color = AhaColors.textAccent()).toSpanStyle()) {
            append(comment)
        }
        withStyle(style = AhaTypography.captionBoldStyle.copy(color = AhaColors.textSecondary()).toSpanStyle()) {
            append(after)
        }
    }

    // The outer 12 dp padding lies outside the accent background, acting as a margin, while the
    // inner 6 dp padding lies inside the band around the text.
    Text(
        text = annotatedTime,
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth()
            .background(AhaColors.accentBackground())
            .padding(vertical = 6.dp),
        textAlign = TextAlign.Center,
    )
}
