/*
 * Renders an editable list of package sizes: a header that collapses or expands every item, then
 * one row per package with its own collapse arrow, optional delete button and size inputs.
 * Collapse state lives in each PackageSizeInfo.isCollapse, which the caller owns. The widgets
 * never change that state themselves; they report the requested state or edit through index-based
 * callbacks, and the caller must feed updated packages back in.
 */
package app.packagesize

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastMapIndexed
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.library.model.nationwide.PackageSizeInfo
import com.garrefen.userprebooking.R
import app.ui2.AppColors
import app.bottomsheet.AppTypography
import fullpackage.PackageSizeInputWidget
import java.util.Locale

/**
 * The arrow points down (0°) while collapsed and is turned 180° while expanded.
 */
@Composable
fun HeaderPackageInfoWidget(collapsed : Boolean, onExpandAction : (Boolean) -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)){
        // Locale.ROOT keeps the uppercase title the same whatever the device language is.
        Text(stringResource(id = R.string.item_detail).uppercase(Locale.ROOT), style = AppTypography.labelMedium.copy(color = AppColors.TextColorPrimary), modifier = Modifier.weight(1f))
        // The whole label-plus-arrow row is the tap target, and it reports the opposite of the
        // current collapsed value.
        Row(modifier = Modifier.clickable { onExpandAction(!collapsed)}) {
            Text(stringResource(id = if (collapsed) R.string.expand else R.string.collapse), style = AppTypography.labelLarge.copy(color = AppColors.OnBoardingGrey))
            Image(painter = painterResource(id = R.drawable.ic_arrow_down_orange_bold), modifier = Modifier.rotate(degrees = if (collapsed) 0f else 180f), contentDescription = null)
        }
    }
}

@Composable
fun PackageSizeListWidget(
    packageSizes: List<PackageSizeInfo>,
    packageDimensionMinMax: PackageDimensionMinMax,
    onUpdateAllPackageSizeCollapse: (Boolean) -> Unit,
    onDeletePackageSize: (Int) -> Unit,
    onUpdatePackageCollapse: (Int, Boolean) -> Unit,
    onUpdatePackageSizeAndFetchData: (Int, PackageSizeInfo) -> Unit,
    readOnly : Boolean = false,
){
    // all() is true for an empty list, so with no packages the header reads as collapsed.
    val isAllCollapse = packageSizes.all { it.isCollapse }
    // Keyed on isAllCollapse, so the local value resets whenever the derived value changes. An
    // example is the user collapsing the last open item. Between such changes, a header tap shows
    // the new state at once, before the caller's update arrives.
    var isCollapse by remember(isAllCollapse) { mutableStateOf<Boolean?>(isAllCollapse) }
    Column {
        HeaderPackageInfoWidget(collapsed = isCollapse ?: false, onExpandAction = {
            isCollapse = it
            onUpdateAllPackageSizeCollapse(it)
        })
        // Used only to emit one item per package; the returned list is discarded. The index is the
        // position in the current list, so it shifts after a deletion.
        packageSizes.fastMapIndexed{ index, packageSizeInfo ->
            Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                PackageInfoItemWidget(
                    index = index,
                    info = packageSizeInfo,
                    dimensions = packageDimensionMinMax,
                    onDelete = if (packageSizes.size > 1) {
                        {onDeletePackageSize(index)}
                    } else null,
                    onUpdate = {
                        onUpdatePackageSizeAndFetchData(index, it)
                    },
                    onUpdateVisible = {
                        onUpdatePackageCollapse(index, it)
                    },
                    readOnly = readOnly
                )
            }
        }
    }
}

/**
 * One package of the list: its number, a delete button when onDelete is given, the collapse toggle
 * (which reports the requested state), and its size inputs while expanded.
 */
@Composable
fun PackageInfoItemWidget(
    index: Int,
    info: PackageSizeInfo,
    dimensions: PackageDimensionMinMax,
    onDelete: (() -> Unit)?,
    onUpdate: (PackageSizeInfo) -> Unit,
    onUpdateVisible: (Boolean) -> Unit,
    readOnly: Boolean = false
) {
    // Tapping the arrow only reports !info.isCollapse. The item stays as it is until the caller
    // passes back a changed info.
    Column {
        Row {
            // The displayed number is 1-based: index 0 shows as "1".
            Text(stringResource(id = R.string.package_size_format, "${index + 1}"), style = AppTypography.labelMedium.copy(color = AppColors.TextColorPrimary), modifier = Modifier.weight(1f))
            // readOnly hides the delete button even when a delete callback is supplied.
            if (onDelete != null && !readOnly) {
                Image(painter = painterResource(id = R.drawable.ic_delete), modifier = Modifier.clickable { onDelete() }, contentDescription = null)
            }
            Image(painter = painterResource(id = R.drawable.ic_arrow_down_orange_bold), modifier = Modifier.rotate(degrees = if (info.isCollapse) 0f else 180f).clickable { onUpdateVisible(!info.isCollapse) }, contentDescription = null)
        }
        // The inputs are composed only while expanded, and readOnly is passed on to disable them.
        if (!info.isCollapse) {
            PackageSizeInputWidget(info, dimensions, onUpdate, disabled = readOnly)
        }
    }
}
