/*
 * Lazy-list item showing the subscription banner image, loaded by a shimmer-backed async image
 * from the details' image URL. The image is full width at a fixed aspect ratio and is a shared
 * element keyed by the DTO id, so it animates between screens. It is finished by
 * drawBottomCoverRounded.
 */
package subscription.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import app.ui.drawing.drawBottomCoverRounded
import app.ui2.ShimmerAsyncImage
/**
 * Both scopes must come from the surrounding shared-transition and animated-visibility content for
 * the shared element to match.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class SubscriptionImageItem(
    private val details: SubscriptionDetails?,
    private val animScope: SharedTransitionScope,
    private val dto: SubscriptionDTO?,
    private val sharedScope: AnimatedVisibilityScope,
) {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun LazyItemScope.showImage() {
        ShimmerAsyncImage(
            model = details?.imageUrl,
            contentDescription = details?.title?.vi,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.34375f)
                .let {
                    with(animScope) {
                        // Key must match the image on the other screen; a null DTO gives
                        // "Image_null".
                        val shareState = rememberSharedContentState("Image_${dto?.id}")
                        // With overlay rendering off, the image stays drawn in its own layout
                        // during the transition, and -1 places it below other overlay content.
                        it.sharedElement(
                            shareState,
                            sharedScope,
                            renderInOverlayDuringTransition = false,
                            zIndexInOverlay = -1f,
                        )
                    }
                }
                .drawWithContent(ContentDrawScope::drawBottomCoverRounded),
            contentScale = ContentScale.FillBounds,
        )
    }

    @Composable
    operator fun invoke(itemScope: LazyItemScope) = itemScope.showImage()
}
