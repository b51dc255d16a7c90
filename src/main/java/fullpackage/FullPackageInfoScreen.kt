/*
 * Builds the package information form for a booking flow by filling PackageInfoScreenWrapper with
 * three inputs: package size, package detail and photos. Each input reads from the caller's
 * IntercityState and reports changes through the callbacks passed in. The save and clear actions
 * run their callback first and then pop the navigation back stack. Confirm launches the suspending
 * confirmPackage in a coroutine. All three inputs are read-only unless isEditable is true, which
 * is not the default.
 */
package fullpackage

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.IntercityState
import app.intercity.PackageImageInput
import app.intercity.PackageInfoScreenWrapper
import com.garrefen.library.model.nationwide.NWPackageDetail
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInfo
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController

/**
 * navController may be null: the route check then yields false, and save and clear run their
 * callbacks without navigating.
 */
@Composable
fun FullPackageInfoScreen(
    state: IntercityState,
    packageDimensionMinMax: PackageDimensionMinMax,
    savePackageDetailInfo: () -> Unit,
    clearPackageDetailInfo: () -> Unit,
    confirmPackage: suspend () -> Unit,
    updatePackageSizeAndFetchData: (Int, PackageSizeInfo) -> Unit,
    updatePackageDetail: (NWPackageDetail) -> Unit,
    deletePhoto: (String) -> Unit,
    addPhoto: (Uri) -> Unit,
    navController: NavHostController?,
    isEditable: Boolean = false
) {
    // Captured during composition so that onConfirm can launch confirmPackage in this owner's
    // lifecycleScope, which cancels the coroutine when the lifecycle is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Read once per composition; a null controller or empty back stack gives a null route.
    val currentRoute = navController?.currentBackStackEntry?.destination?.route
    // The wrapper shows its detail part only when this screen sits under the recipient-info route.
    val isRecipientInfoRoute = currentRoute == DeliveryRoute.RecipientInfo.route

    PackageInfoScreenWrapper(
        state = state,
        packageDimensionMinMax = packageDimensionMinMax,
        onSavePackageDetailInfo = {
            savePackageDetailInfo()
            navController?.popBackStack()
        },
        onClearPackageDetailInfo = {
            clearPackageDetailInfo()
            navController?.popBackStack()
        },
        onConfirm = { lifecycleOwner.lifecycleScope.launch { confirmPackage() } },
        showDetail = isRecipientInfoRoute
    ) {
        // Only the first package size is edited and updates always target index 0; an empty list
        // shows a default PackageSizeInfo().
        PackageSizeInputWidget(
            packageSize = state.packageSizes.firstOrNull() ?: PackageSizeInfo(),
            packageDimensionMinMax = packageDimensionMinMax,
            onUpdate = { updatePackageSizeAndFetchData(0, it) },
            disabled = !isEditable
        )
        // Thin spacer
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color(color = 0xFFF2F4F9),//just a different background color
            thickness = 12.dp
        )

        // Package detail section
        PackageDetailInputWidget(
            navController = navController,
            packageDetail = state.packageDetail,
            onUpdate = updatePackageDetail,
            readOnly = !isEditable
        )

        // Thin spacer
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color(color = 0xFFF2F4F9),//just a different background color
            thickness = 12.dp
        )

        // Package image input
        Box(modifier = Modifier.background(Color.White).fillMaxWidth()) {
            // Photos come from state, so the list only changes after addPhoto or deletePhoto
            // updates that state.
            val photos = state.photos
            PackageImageInput(
                photos = photos,
                onRemove = deletePhoto,
                onImageSelected = addPhoto,
                disabled = !isEditable
            )
        }
    }
}
