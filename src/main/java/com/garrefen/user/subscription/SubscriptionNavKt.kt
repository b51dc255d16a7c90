/*
 * Hosts the subscription flow as a Compose navigation graph whose destinations all share one
 * SubscriptionViewModel, so state loaded on one screen is read by the next. The home screen gets
 * both subscription lists and the selected tab. A click first asks the view model to load the
 * chosen item and then navigates to a detail route, which reads that item back from a view-model
 * flow. Each destination provides its own animation scope through LocalNavController. An optional
 * subscription id opens the details screen directly.
 */
package com.garrefen.user.subscription

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.whenResumed
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.garrefen.library.R
import com.garrefen.user.App
import com.garrefen.core.ui.R as CoreR
import subscription.screens.HomeSubscriptionScreen
import subscription.screens.MySubscriptionScreen
import subscription.screens.PaymentDetailsScreen
import subscription.screens.SubscriptionDetailScreen
import app.util.ToastHelper
import app.state.UiState
import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDTO
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds the animated scope of the current navigation destination; every destination below provides
 * its own `this`, and it is null outside a provider.
 */
val LocalNavController = compositionLocalOf<AnimatedVisibilityScope?>(defaultFactory = { null })

/**
 * Null unless a caller provides a launcher, so readers must handle the null case.
 */
val LocalActivityLauncher = compositionLocalOf<ActivityResultLauncher<Intent>?>(defaultFactory = { null })

/**
 * Null unless an enclosing shared-transition layout provides its scope.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
val LocalTransitionSpec = compositionLocalOf<SharedTransitionScope?>(defaultFactory = { null })

@Composable
fun SubscriptionNav(
    navController: NavHostController = rememberNavController(),
    subscriptionId: String? = null
) {
    val viewModel: SubscriptionViewModel = viewModel()
    // Keeps the scroll position of tab 0 and tab 1 at this level rather than inside a destination,
    // so returning to the home route restores where each list was scrolled.
    val scrollStates = remember { mutableStateMapOf<Int, LazyListState>(0 to LazyListState(), 1 to LazyListState()) }
    val tabIndex by viewModel.tabIndex.collectAsState()
    NavHost(navController = navController, startDestination = SubscriptionScreen.HomePage.route) {
        composable(SubscriptionScreen.HomePage.route) {
            val subscriptions by viewModel.subscriptionListFlow.collectAsState()
            val mySubscriptions by viewModel.mySubscriptionsFlow.collectAsState()
            val context = LocalContext.current
            val defMsg = stringResource(R.string.something_went_wrong)
            // The catalogue failure takes priority; the owned-list failure is used only when the
            // catalogue did not fail.
            val error = remember(subscriptions, mySubscriptions) {
                (subscriptions as? UiState.Failure)?.error ?: (mySubscriptions as? UiState.Failure)?.error
            }

            LaunchedEffect(subscriptions, mySubscriptions, tabIndex, error) {
                // Waits until both lists have finished loading, then shows a toast only for the
                // failure of the visible tab. For example, on tab 1 with only the catalogue
                // failed, error is non-null but no toast appears.
                if(mySubscriptions !is UiState.Loading && subscriptions !is UiState.Loading && error != null) {
                    if (mySubscriptions is UiState.Failure && tabIndex == 1) {
                        // A null or empty error message falls back to the generic string.
                        ToastHelper.showToast(context, (mySubscriptions as UiState.Failure).error?.message.orEmpty().ifEmpty { defMsg }, iconResId = CoreR.drawable.ic_toast_error)
                    } else if (tabIndex == 0 && subscriptions is UiState.Failure) {
                        ToastHelper.showToast(context, (subscriptions as UiState.Failure).error?.message.orEmpty().ifEmpty { defMsg }, iconResId = CoreR.drawable.ic_toast_error)
                    }
                }
            }
            CompositionLocalProvider(LocalNavController provides this) {
                LifecycleResumeEffect(Unit) {
                    // Runs on pause and also when the home destination leaves composition, such as
                    // after navigating to a detail route. The coroutine then waits until this
                    // lifecycle is resumed, refreshes once and cancels its own job.
                    onPauseOrDispose {
                        // Refresh once, as soon as the screen is resumed again
                        lifecycleScope.launch {
                            whenResumed {
                                viewModel.refreshUiEventAndStateIfNeeded()
                                this@launch.cancel()
                            }
                        }
                    }
                }
                HomeSubscriptionScreen(
                    listSubscriptions = (subscriptions as? UiState.Success<List<SubscriptionDTO>>)?.data ?: listOf(),
                    mySubscriptions = (mySubscriptions as? UiState.Success<List<MySubscriptionDTO>>)?.data ?: listOf(),
                    tabIndex = tabIndex,
                    isLoading = subscriptions is UiState.Loading,
                    isMySubscriptionLoading = mySubscriptions is UiState.Loading,
                    listStates = scrollStates,
                    error = error,
                    onSubscriptionClick = {
                        viewModel.getSubscriptionDetails(this)
                        navController.navigate(SubscriptionScreen.Details.route)
                    },
                    onMySubscriptionClick = {
                        viewModel.getMySubscriptionDetail(this)
                        navController.navigate(SubscriptionScreen.MySubscriptionDetail.route)
                    },
                    onTabChange = { index ->
                        viewModel.selectTab(index)
                     },
                    onLoadMore = {
                        viewModel.getSubscriptions()
                        viewModel.getMySubscriptions()
                    }
                )
            }
        }

        composable(SubscriptionScreen.Details.route) {
            val subDetail by viewModel.purchaseFlow.collectAsState()
            CompositionLocalProvider(LocalNavController provides this) {
                SubscriptionDetailScreen(
                    subscriptionDTO = subDetail.subscriptionItem,
                    subscriptionDetails = subDetail.detailSubscription,
                    selectedPlan = subDetail.selectedPlan,
                    isLoading = subDetail.isLoading,
                    error = subDetail.exception,
                    onPlanSelected = viewModel::selectPlan,
                    onConfirm = { subDetail, plan ->
                        subDetail ?: return@SubscriptionDetailScreen
                        plan ?: return@SubscriptionDetailScreen
                        App.getInstance().user?.phone?.also { phone ->
                            viewModel.gotoPayment(subDetail, plan, phone)
                        }
                    }
                )
            }
        }
        composable(SubscriptionScreen.MySubscriptionDetail.route) {
            val subDetail by viewModel.detailFlow.collectAsState()
            // Clears the owned-subscription detail state when this destination leaves composition,
            // so the next opened item does not show the previous one's data.
            DisposableEffect(Unit) {
                onDispose {
                    viewModel.clearMySubscriptionEventAndState()
                }
            }
            CompositionLocalProvider(LocalNavController provides this) {
                // Read through a Compose State delegate, so changes to the form recompose this
                // screen.
                val form by viewModel.mySubscriptionState
                MySubscriptionScreen(
                    state = subDetail,
                    form = form,
                    onCancelAutoRenew = {
                        viewModel.cancelAutoRenewSubscription(subDetail.mySubscription)
                    }
                )
            }
        }

        composable(SubscriptionScreen.ConfirmPayment.route) {}
        composable(SubscriptionScreen.PaymentStatus.route) {
            CompositionLocalProvider(LocalNavController provides this) {
                val payment by viewModel.paymentFlow.collectAsState()
                PaymentDetailsScreen(
                    uiState = payment,
                    onPaymentSuccess = {
                        viewModel.getMySubscriptions()
                        viewModel.getSubscriptions()
                    },
                    onSubscriptionSelected = { plan, subscription -> viewModel.gotoMySubscriptionAfterPurchase(plan, subscription) }
                )
            }
        }
    }
    // Keyed on the id, so this runs again when the id changes. A null id leaves the home screen as
    // the start destination; otherwise the subscription is selected by id and the details route is
    // pushed on top of home.
    LaunchedEffect(subscriptionId) {
        subscriptionId?.also {
            viewModel.selectSubscriptionById(subscriptionId)
            navController.navigate(SubscriptionScreen.Details.route)
        }
    }
}
