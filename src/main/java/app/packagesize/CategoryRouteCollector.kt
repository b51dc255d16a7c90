/*
 * Turns press interactions from the package category field into navigation to the category picker;
 * each collector keeps the isDisabled and navController it was built with, and while disabled it
 * ignores every interaction.
 */
package app.packagesize

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.FlowCollector

import app.booking.viewmodel.DeliveryRoute

class CategoryRouteCollector(
    private val isDisabled: Boolean,
    private val navController: NavHostController?,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (isDisabled) return
        if (value is PressInteraction.Press) {
            navController?.navigate(DeliveryRoute.ChoosePackageCategory.route)
        }
    }
}
