/*
 * Supplies a shared composable lambda, run as a lazy list item, that draws a step progress
 * indicator at a fixed step inside a full-width padded box.
 */
package accountverify

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottomsheet.StepProgressWidget

object ChooseCategoriesSingletons {
    // List item showing the step progress indicator at the top of the category screen
    val mainTransformer: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner box's Center alignment overrides the outer TopStart default, so the widget
            // sits centred across the full width.
            Box(modifier = Modifier.align(Alignment.Center)) {
                // Step and total are fixed, so this item always shows step 1 of 3.
                StepProgressWidget(currentStep = 1, totalSteps = 3)
            }
        }
    }
}
