/*
 * Holds two composable lambdas: a package-size definitions page filled with a fixed two-entry
 * list, and the text shown inside a button's row.
 */
package app.d2d.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bottomsheet.AppTypography
import app.ui2.AppColors
import com.garrefen.library.api.response.PackageSizeDefinition

object PackageSizeComposables {
    /**
     * The first entry is the default definition copied with its first property set to "Test
     * warning", and the second is the plain default.
     */
    val definitionsContent: @Composable () -> Unit = {
        val sample = listOf(
            PackageSizeDefinition.default.copy("Test warning"), PackageSizeDefinition.default
        )
        PackageSizeDefinitionsPage(sample)
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Tôi đã hiểu",
            style = AppTypography.labelLarge.copy(color = AppColors.buttonText),
        )
    }
}
