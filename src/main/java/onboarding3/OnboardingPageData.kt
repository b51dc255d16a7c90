/*
 * One onboarding page: its title, the phrases to highlight, a drawable image and the image type.
 */
package onboarding3

import androidx.annotation.DrawableRes

data class OnboardingPageData(
    val title: String,
    val highlights: Array<String>? = null,
    @DrawableRes val img: Int,
    val imgType: ImageType = ImageType.Normal,
) {
    enum class ImageType {
        Normal, Gif
    }
}
