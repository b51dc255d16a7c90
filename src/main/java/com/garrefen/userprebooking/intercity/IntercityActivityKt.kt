/*
 * Builds the intercity delivery flow as a Compose navigation graph. IntercityNav turns the view
 * model's estimate, dimension-limit and selected-provider streams into Compose state, then hands
 * snapshots of them, along with view model callbacks, to each screen. The recipient and confirm
 * steps are fragments hosted in a FragmentContainerView through the given FragmentManager. Those
 * two steps are registered only when viewPackageInfoOnly is false, so in view-only mode the graph
 * holds just the package screens. The graph opens at the view model's current step, and
 * navigateToRoute jumps to a route while making it the new start.
 */
package com.garrefen.userprebooking.intercity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.PackageDimensionMinMax
import com.garrefen.userprebooking.R
import app.booking.viewmodel.DeliveryRoute
import app.booking.viewmodel.IntercityState
import app.booking.viewmodel.IntercityViewModel
import app.intercity.ChoosePackageCategoryScreen
import app.packagesize.DetailedPackageInfoScreen
import fullpackage.FullPackageInfoScreen
import kotlinx.coroutines.launch

@Composable
fun IntercityNav(
    viewModel: IntercityViewModel = viewModel<IntercityViewModel>(),
    navController: NavHostController,
    fragmentManager: FragmentManager,
    viewPackageInfoOnly: Boolean
) {
    val currentPackageDetailState = viewModel.estimateStateFlow.collectAsState()
    val currentPackageDimensionLimitsState = viewModel.dimensionLimitsFlow.collectAsState()
    // The LiveData's current value is the initial state, so the first composition sees the
    // selected provider before the flow emits anything.
    val selectedNwProviderState = viewModel.selectedProviderLiveData.asFlow().collectAsState(viewModel.selectedProviderLiveData.value)
    val coroutineScope = rememberCoroutineScope()

    // These getters read the State values at call time, inside each destination's composable. A
    // reading destination recomposes when its stream changes.
    fun getPackageDetailState(): IntercityState {
        return currentPackageDetailState.value
    }

    fun getDimensionMinMaxState(): PackageDimensionMinMax {
        return currentPackageDimensionLimitsState.value
    }

    fun getServiceProviderState(): ServiceProvider? {
        return selectedNwProviderState.value
    }

    NavHost(navController = navController, startDestination = viewModel.step.route) {
        if (viewPackageInfoOnly.not()) {
            composable(DeliveryRoute.RecipientInfo.route) {
                RecipientInfoFragmentView(fragmentManager, Modifier.fillMaxWidth())
            }

            composable(DeliveryRoute.ConfirmOrder.route) {
                ConfirmOrderFragmentView(
                    fragmentManager,
                    Modifier.fillMaxWidth(),
                    backPressCallBack = {
                        coroutineScope.launch {
                            // Back on the confirm step does not navigate here; it only launches
                            // the view model's cancel confirmation.
                            viewModel.confirmCancelAction()
                        }
                    }
                )
            }
        }


        composable(DeliveryRoute.PackageFullInput.route) {
            FullPackageInfoScreen(
                getPackageDetailState(),
                getDimensionMinMaxState(),
                viewModel::updateRecipientFromPackage,
                { coroutineScope.launch { viewModel.fillPackageUiState() } },
                viewModel.confirmPackageAction,
                viewModel::updatePackage,
                viewModel::setPackageDetail,
                viewModel::removeImage,
                viewModel::addPhoto,
                navController,
                viewPackageInfoOnly
            )
        }

        composable(DeliveryRoute.PackageDetailedInput.route) {
            if (viewPackageInfoOnly.not()) {
                // Back is intercepted only in editing mode. In view-only mode the default back
                // behaviour applies.
                BackHandler {
                    coroutineScope.launch {
                        // Let the view model finish its back handling before leaving the screen
                        launch { viewModel.updateRecipientFromPackage() }.join()
                        // This runs only after the joined job finishes, so the view model has
                        // updated the recipient before the screen is left.
                        navController.navigateUp()
                    }
                }
            }
            // The insurance cap comes from the selected provider. It is null when no provider is
            // selected or the provider has no insurance request.
            val p = getPackageDetailState().packageDetail.copy(
                maxInsuranceItemValue = getServiceProviderState()?.packageInsuranceRequest?.getMaxItemValue()
            )
            // The capped copy is passed only to this screen. The view model's own state keeps its
            // original packageDetail.
            val packageState = getPackageDetailState().copy(packageDetail = p)
            DetailedPackageInfoScreen(
                packageState,
                getDimensionMinMaxState(),
                viewModel::updateRecipientFromPackage,
                { coroutineScope.launch { viewModel.fillPackageUiState() } },
                viewModel::setAllPackageOption,
                viewModel.confirmPackageAction,
                viewModel::removePackage,
                viewModel::setPackageOption,
                viewModel::updatePackage,
                viewModel::setPackageDetail,
                viewModel::removeImage,
                viewModel::addPhoto,
                viewModel::addPackage,
                navController,
                viewPackageInfoOnly
            )
        }

        composable(DeliveryRoute.ChoosePackageCategory.route) {
            val packageState = getPackageDetailState()
            // The current package type is passed in so the category screen can show it.
            ChoosePackageCategoryScreen(
                packageState.packageDetail.type,
                navController,
                onSelect = {
                    viewModel.setPackageName(it)
                    navController.navigateUp()
                }
            )
        }
    }
}

@Composable
fun RecipientInfoFragmentView(
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            FragmentContainerView(context).apply {
                // A fixed container id lets replace() target this view. The tag lets the fragment
                // be found later through the same FragmentManager.
                id = R.id.frag_intercity_recipient_container
                val fragment = IntercityRecipientInfoFragment()
                fragmentManager.beginTransaction().replace(id, fragment, "IntercityRecipientInfoFragment").commit()
            }
        },
        // A page takes the whole screen: its bottom bar sits at the bottom, its content scrolls above it.
        modifier = modifier.fillMaxSize()
    )
}

@Composable
fun ConfirmOrderFragmentView(
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier,
    backPressCallBack: () -> Unit
) {
    // Enabled for as long as this view is composed, so every system back press here goes to the
    // callback.
    BackHandler(true) {
        backPressCallBack.invoke()
    }
    AndroidView(
        factory = { context ->
            FragmentContainerView(context).apply {
                id = R.id.frag_intercity_confirm_container
                val fragment = IntercityConfirmOrderFragment()
                fragmentManager.beginTransaction().replace(id, fragment, "IntercityConfirmOrderFragment").commit()
            }
        },
        // A page takes the whole screen: its bottom bar sits at the bottom, its content scrolls above it.
        modifier = modifier.fillMaxSize()
    )
}

fun NavHostController.navigateToRoute(route: String) {
    // Popping up to the start destination, inclusive, empties the back stack. For example, if the
    // start is RecipientInfo, navigating to ConfirmOrder leaves only ConfirmOrder, and back then
    // leaves the graph.
    this.navigate(route) { popUpTo(graph.startDestinationId) { inclusive = true } }
    // The new route becomes the start, so the next navigateToRoute call pops up to and including
    // it.
    this.graph.setStartDestination(route)
}
