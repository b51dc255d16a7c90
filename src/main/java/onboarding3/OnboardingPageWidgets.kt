/*
 * Renders an onboarding page as a column: a title whose highlighted phrases are colored orange, a
 * spacer, then an image filling the remaining height. The first overload unpacks an
 * OnboardingPageData into the second, which does the layout. The image is loaded through Coil from
 * a drawable resource URI. Normal pages use the default loader, while Gif pages build their own
 * ImageLoader with an animated-image decoder.
 */
package onboarding3

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.garrefen.user.R
import app.ui2.TextStyles2
import app.bottomsheet.AppTypography
import utils.getResourceUri

/**
 * Forwards each field of the page data; textStyle keeps its default, so highlights take the
 * headline style's span attributes.
 */
@Composable
fun OnboardingSinglePageWidget(
    modifier: Modifier,
    onboardingPageData: OnboardingPageData,
) {
    OnboardingSinglePageWidget(
        modifier = modifier,
        text = onboardingPageData.title,
        imageRes = onboardingPageData.img,
        highlight = onboardingPageData.highlights,
        imageType = onboardingPageData.imgType,
    )
}

/**
 * The defaults resolve to the first onboarding page's title, highlights and banner, so a call with
 * no arguments still draws a complete page.
 */
@Composable
fun OnboardingSinglePageWidget(
    modifier: Modifier = Modifier,
    text: CharSequence = stringResource(R.string.onboarding_title_1),
    @DrawableRes imageRes: Int = R.drawable.banner_onboarding_1,
    textStyle: TextStyle = AppTypography.headlineMedium,
    highlight: Array<String>? = stringArrayResource(R.array.onboarding_title_1_highlight),
    imageType: OnboardingPageData.ImageType = OnboardingPageData.ImageType.Normal,
) {
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxSize()) {
        val annotatedString = buildAnnotatedString {
            append(text)
            // Colors the first occurrence of each highlighted phrase in the text.
            highlight?.forEach {
                // indexOf is case-sensitive and finds only the first match; a phrase missing from
                // the text is skipped.
                val index = text.indexOf(it)
                if (index != -1) {
                    // The span runs from index up to index + length, with the end excluded; for
                    // example, a phrase "go" found at 5 is styled over characters 5 and 6.
                    addStyle(
                        textStyle.copy(
                            color = Color(0xFFF55F00)
                        ).toSpanStyle(),
                        index,
                        index + it.length
                    )
                }
            }
        }

        Text(
            text = annotatedString,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyles2.heroStyle.copy(fontSize = 32.sp, lineHeight = 40.sp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        when (imageType) {
            OnboardingPageData.ImageType.Normal -> {
                // weight(1f) gives the image the column height left after the title and spacer.
                AsyncImage(
                    model = getResourceUri(context, imageRes),
                    contentDescription = "",
                    modifier = Modifier.weight(1f),
                )
            }

            OnboardingPageData.ImageType.Gif -> {
                // Without one of these decoders, Coil would show the GIF as a still first frame.
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        // Animated images use ImageDecoder from API 28, GifDecoder before that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
                // Unlike the Normal branch, this one also fills the column width; both take the
                // remaining height through weight.
                AsyncImage(
                    model = getResourceUri(context, imageRes),
                    contentDescription = "",
                    imageLoader = imageLoader,
                    modifier = Modifier.fillMaxWidth()
                        .weight(1f),
                )
            }
        }
    }
}
