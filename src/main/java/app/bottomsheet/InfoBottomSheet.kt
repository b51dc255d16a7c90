package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

/**
 * Shows an information sheet: the title, an image and a description, with one button that runs
 * its action and closes the sheet.
 */
fun FragmentActivity.showInfoBottomSheet(
    title: String,
    description: String,
    @DrawableRes imageRes: Int,
    isCancelable: Boolean = true,
    button: BottomSheetButton,
) {
    val sheet = BottomSheetContentDialog.create(
        content = {
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AppTypography.bodyMediumRegular,
            )
        },
        navTitle = title,
        positiveBtn = BottomSheetButton(button.title) { dialog ->
            button.onClick(dialog)
            dialog.dismissAllowingStateLoss()
        },
    )
    sheet.isCancelable = isCancelable
    sheet.show(supportFragmentManager, "InfoBottomSheet")
}
