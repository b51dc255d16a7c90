/*
 * Shows, in a popup dialog, the proof-of-delivery photos for the completed stops of a delivery
 * route. onCreate reads the stops from the "path" argument. It keeps each completed stop after the
 * first that carries documents, records its position in the route and computes a pixel size for
 * image requests. The Compose UI built in onCreateView only reads this state. BuildMainUI lists
 * one PathItem per kept stop, with a number badge, address lines and a four-column grid of
 * PhotoItem thumbnails, and tapping a thumbnail opens PreviewPhotoPopup through showPreviewImage.
 */
package com.garrefen.userpostbooking.v2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import com.garrefen.library.model.RouteStop
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.AppTheme
import com.garrefen.userwidget.dialog.BasePopupDialog
import com.garrefen.userwidget.dialog.PreviewPhotoPopup
import aha.textfield.AhaNavigationBar2
import aha.textfield.VerticalGrid
import app.util2.dpToPx
import app.util2.getContactLabel
import app.util2.splitAddress
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import app.util.DisplayUtils

class ElectronicDocDetailPopup : BasePopupDialog() {
    /**
     * Filled in step with completedIndices in onCreate, so the same position in both lists refers
     * to the same stop; neither list changes after onCreate.
     */
    private val routeStops = arrayListOf<RouteStop>()
    /**
     * Holds each kept stop's index in the original path, which PathItem shows as the stop's badge
     * number.
     */
    private val completedIndices = arrayListOf<Int>()
    /**
     * Pixel edge length used for image requests; it stays 0 until onCreate runs.
     */
    private var photoSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentPadding = 28 * 2
        val paddingBetween = 16
        val imageMargin = 3
        // Splits the screen width left after padding and margins into four columns, e.g. a 1080 px
        // screen with dpToPx giving 168, 48 and 9 yields (1080 - 168 - 48 - 36) / 4 = 207.
        photoSize =
            (DisplayUtils.getScreenWidth() - contentPadding.dpToPx() - paddingBetween.dpToPx() -
                imageMargin.dpToPx() * 4) / 4
        // A missing bundle, or a null or empty path, makes this block evaluate to null, so the
        // dialog dismisses itself; a non-empty path with no qualifying stops still shows an empty
        // list.
        arguments?.let { arguments ->
            val path =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelableArrayList("path", RouteStop::class.java)
                } else {
                    arguments.getParcelableArrayList<RouteStop>("path")
                }
            // For a path [start, A completed with documents, B pending, C completed with
            // documents], routeStops becomes [A, C] and completedIndices becomes [1, 3].
            if (!path.isNullOrEmpty()) {
                // The first stop is skipped; only completed stops with proof documents are shown.
                path.forEachIndexed { index, rs ->
                    if (index != 0) {
                        if (rs.status == "COMPLETED") {
                            if (rs.proofOfDelivery?.document?.isNotEmpty() == true) {
                                routeStops.add(rs)
                                completedIndices.add(index)
                            }
                        }
                    }
                }
            } else {
                null
            }
        } ?: dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BuildMainUI()
                }
            }
        }
    }

    @Composable
    fun BuildMainUI() {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AhaColors.white())
        ) {
            AhaNavigationBar2(
                stringResource(id = R.string.electronic_document),
                dividerWidth = 1.dp,
                leftIcon = R.drawable.ic_close_black,
                leftIconSize = 30.dp
            ) {
                dismissAllowingStateLoss()
            }

            LazyColumn {
                // Keys are list positions as strings, which stay unique and stable because
                // routeStops is not modified once the UI exists.
                items(routeStops.size, key = { it.toString() }) { index ->
                    routeStops.getOrNull(index)?.let {
                        PathItem(routeStop = it, index = index)
                    }
                }
            }
        }
    }

    @Composable
    fun PathItem(routeStop: RouteStop, index: Int) {
        // Display size in dp, separate from the pixel field of the same name; a 360 dp wide screen
        // gives (360 - 84) / 4 = 69.
        val photoSize = (LocalConfiguration.current.screenWidthDp - 14 * 6) / 4
        // Uses the stop's position in the original path, so badges can skip numbers (1, 3); index
        // + 1 applies only if completedIndices is shorter than routeStops.
        val proofDelivered = completedIndices.getOrNull(index) ?: (index + 1)
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .width(40.dp)
                        .padding(top = 3.dp)
                ) {
                    // With a single kept stop a drop-off icon replaces the number badge.
                    if (routeStops.size == 1) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_drop_off_light_orange),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp)
                        )
                    } else {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .background(AhaColors.badgeBackground(), RoundedCornerShape(4.dp))
                                .size(18.dp)
                                .padding(bottom = 2.dp)
                        ) {
                            Text(
                                text = "$proofDelivered",
                                style = ShimmerTheme.getLabelSmall().copy(color = AhaColors.white())
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // splitAddress supplies the first line here and the city line below; a null
                    // part renders as empty text.
                    val address = routeStop.splitAddress().first
                    Text(
                        text = address ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ShimmerTheme.getTitleSmall()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    val city = routeStop.splitAddress().second
                    Text(
                        text = city ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ShimmerTheme.getBodySmall().copy(color = AhaColors.textSecondary())
                    )
                    // The label and its spacer are added only when the label is non-null and
                    // non-empty.
                    routeStop.getContactLabel()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { contactLabel ->
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = contactLabel,
                                style = ShimmerTheme.getCaption().copy(color = AhaColors.textTertiary())
                            )
                        }

                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            // The grid starts 38 dp in so photos line up under the address column beside the 40 dp
            // badge box.
            VerticalGrid(
                columns = 4,
                modifier = Modifier.padding(start = 38.dp),
                content = {
                    routeStop.proofOfDelivery?.document?.forEachIndexed { index, item ->
                        if (item != null) {
                            PhotoItem(item, photoSize) {
                                // The preview receives the whole document list plus the tapped
                                // item's position in it, so it can open on that photo.
                                showPreviewImage(routeStop.proofOfDelivery?.document ?: emptyList(), index)
                            }
                        }
                    }
                }
            )
            // A divider is drawn only between items, never after the last one.
            if (index < routeStops.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
                Divider()
            }
        }
    }

    private fun showPreviewImage(urls: List<String>, index: Int) {
        lifecycleScope.launch {
            // Waits until the dialog's lifecycle is at least CREATED before using
            // childFragmentManager, then cancels the coroutine so the preview is shown once per
            // tap.
            whenCreated {
                PreviewPhotoPopup.newInstance(urls, index)
                    .show(childFragmentManager, "PreviewPhotoPopup")
                this@launch.cancel()
            }
        }
    }

    @Composable
    fun PhotoItem(url: String, photoSize: Int, showPreview: () -> Unit) {
        Box(
            modifier = Modifier
                .padding(2.dp)
        ) {
            // The request is sized from the width computed in onCreate.
            val requestSize = this@ElectronicDocDetailPopup.photoSize
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .size(Size(Dimension(requestSize), Dimension(requestSize)))
                    .crossfade(true)
                    .scale(Scale.FILL)
                    .placeholder(R.drawable.ic_image_placeholder_rect)
                    .build()
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(photoSize.dp)
                    .clip(RoundedCornerShape(CornerSize(4.dp)))
                    .clickable { showPreview() },
                contentScale = ContentScale.Crop
            )
        }
    }

    companion object {
        /**
         * Stores the stops under the "path" key that onCreate reads back; without this the dialog
         * dismisses itself on creation.
         */
        fun newInstance(path: List<RouteStop>): ElectronicDocDetailPopup {
            val fragment = ElectronicDocDetailPopup()
            fragment.arguments = bundleOf("path" to path)
            return fragment
        }
    }
}
