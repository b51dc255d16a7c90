/*
 * Wraps a package-detail form in a screen with a titled top bar, a scrollable body filled by the
 * caller's content, and a bottom section drawn by renderPackageInfoBottom. Back presses from the
 * system or the top bar go through one dispatcher. While showDetail is true and nothing is
 * loading, they open a confirm dialog instead of leaving.
 */
package app.intercity

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.booking.viewmodel.IntercityState
import app.prebooking.compose.ConfirmDialog
import aha.textfield.AhaNavigationBar2
import app.ui2.AhaColors
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.userprebooking.R

@Composable
fun PackageInfoScreenWrapper(
    state: IntercityState,
    packageDimensionMinMax: PackageDimensionMinMax,
    onSavePackageDetailInfo: () -> Unit,
    onClearPackageDetailInfo: () -> Unit,
    onConfirm: () -> Unit,
    showDetail: Boolean = false,
    isLoading:Boolean = false,

    content: @Composable () -> Unit
) {
    // Starts false, so the dialog appears only after an intercepted back press.
    var isDetailShown by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    if (isDetailShown) {
        // The dialog's boolean picks the outcome: true saves the detail info, false clears it.
        ConfirmDialog(
            onDismissRequest = { isDetailShown = false },
            onConfirm = {
                if (it) {
                    onSavePackageDetailInfo.invoke()
                }else{
                    onClearPackageDetailInfo.invoke()
                }
            }
        )
    }
    // Nullable; with no owner in the composition, the top-bar back arrow does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current

    // Disabled while loading or when showDetail is false, so the back press falls through to other
    // handlers.
    BackHandler(enabled = !isLoading && showDetail) {
        isDetailShown = true
    }
    // The top-bar back arrow calls the same dispatcher as the system button, so the handler above
    // also catches it.
    Scaffold(
        topBar = {
            AhaNavigationBar2(
                title = stringResource(R.string.package_detail_title),
                onBack = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }
            )
        },
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .background(AhaColors.screenBackground())
                .pointerInput(Unit) {
                    // A tap on empty space clears focus from any focused field.
                    detectTapGestures(onTap = {
                        focusManager.clearFocus()
                    })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // weight(1f) gives this part the leftover height and lets it scroll, keeping the
            // bottom section below it in view.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                content.invoke()
            }

            renderPackageInfoBottom(state, packageDimensionMinMax, onConfirm, isLoading)
        }
    }
}
