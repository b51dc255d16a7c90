/*
 * Builds a package-details screen inside a shared wrapper. The screen shows a list of package size
 * entries, an add-item button in editable mode, a divider strip, and a detail and photo input
 * section. All values are read from IntercityState, and every change goes out through the callback
 * parameters, so the screen keeps no state of its own. Save and clear each run their callback
 * first, then pop the back stack down to the recipient-info route, which stays on the stack.
 * readOnly hides the add button and is passed to both inner widgets.
 */
package app.packagesize

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.IntercityState
import app.intercity.PackageInfoScreenWrapper
import app.ui2.AhaColors
import aha.textfield.AhaButton
import aha.textfield.ButtonType
import com.garrefen.library.model.nationwide.NWPackageDetail
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInfo
import com.garrefen.userprebooking.R
import kotlinx.coroutines.launch

@Composable
fun DetailedPackageInfoScreen(
  state: IntercityState,
  packageDimensionMinMax: PackageDimensionMinMax,
  savePackageDetailInfo: () -> Unit,
  clearPackageDetailInfo: () -> Unit,
  updateAllPackagesCollapse: (Boolean) -> Unit,
  confirmPackage: suspend () -> Unit,
  deletePackageSize: (index: Int) -> Unit,
  updatePackageCollapse: (index: Int, isCollapsed: Boolean) -> Unit,
  updatePackageSizeAndFetchData: (index: Int, packageSizeInfo: PackageSizeInfo) -> Unit,
  updatePackageDetail: (NWPackageDetail) -> Unit,
  deletePhoto: (String) -> Unit,
  addPhoto: (Uri) -> Unit,
  addNewPackageSizeItem: () -> Unit,
  navController: NavHostController?,
  readOnly: Boolean = false
) {
  // This is captured during composition because onConfirm runs later, outside composition, and
  // needs a coroutine scope tied to the host's lifecycle.
  val lifecycleOwner = LocalLifecycleOwner.current
  // The route is read on each composition and is null when navController or its current entry is
  // null. In that case showDetail below is false.
  val currentRoute = navController?.currentBackStackEntry?.destination?.route

  PackageInfoScreenWrapper(
    state = state,
    packageDimensionMinMax = packageDimensionMinMax,
    onSavePackageDetailInfo = {
      savePackageDetailInfo()
      navController?.popBackStack(
        DeliveryRoute.RecipientInfo.route,
        inclusive = false
      )
    }, onClearPackageDetailInfo = {
      clearPackageDetailInfo()
      navController?.popBackStack(
        DeliveryRoute.RecipientInfo.route,
        inclusive = false
      )
    },
    onConfirm = {
      lifecycleOwner.lifecycleScope.launch {
        // confirmPackage is a suspend function, so it runs in a launched coroutine. That coroutine
        // is cancelled if the lifecycle owner is destroyed before it finishes.
        confirmPackage()
      }
    },
    showDetail = currentRoute == DeliveryRoute.RecipientInfo.route,
    content = {
      Box(
        Modifier.background(AhaColors.backgroundColor())
      ) {
        // The arguments after packageSizes are positional, so their order must match the widget's
        // parameter list.
        PackageSizeListWidget(
          packageSizes = state.packageSizes,
          packageDimensionMinMax,
          updateAllPackagesCollapse,
          deletePackageSize, updatePackageCollapse, updatePackageSizeAndFetchData, readOnly
        )
      }
      if (!readOnly) {
        // This is only composed when editable. A tap calls addNewPackageSizeItem, and the list
        // above shows the new entry only once state.packageSizes changes.
        Box(
          Modifier
            .background(AhaColors.backgroundColor())
            .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
          AhaButton(
            text = stringResource(R.string.add_more_item),
            buttonType = ButtonType.PRIMARY_SUBTLE,
            startIcon = R.drawable.ic_plus_circle,
            onClick = addNewPackageSizeItem
          )
        }
      }
      Box(
        Modifier
          .height(12.dp)
          .fillMaxWidth()
          .background(AhaColors.dividerColor())
      )
      PackageDetailInputWidget(
        navController,
        state.packageDetail,
        state.photos,
        updatePackageDetail,
        deletePhoto,
        addPhoto,
        readOnly
      )
    }
  )
}
