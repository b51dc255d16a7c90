package com.garrefen.user.subscription

import androidx.room.Room
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.state.UiState
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import subscriptions.GetDetailsSubscription
import subscriptions.GetMySubscriptionDetailUseCase
import subscriptions.GetMySubscriptionsUseCase
import subscriptions.GetValidSubscriptions
import subscriptions.RenewSubscription

/** The membership plans load from the backend (stand-in), one opens with its first plan chosen; the user's own list loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class SubscriptionViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun plansLoadAndOneOpensWithItsFirstPlan() {
        val api = DataLayerTest.signedIn("0903000043").create(UserApi::class.java)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val users = UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors())
        val viewModel = SubscriptionViewModel(SubscriptionInteractors(GetValidSubscriptions(users, cache), GetDetailsSubscription(users, cache),
            GetMySubscriptionsUseCase(users), GetMySubscriptionDetailUseCase(users), RenewSubscription(users)))

        DataLayerTest.idleWhile { viewModel.mySubscriptionsFlow.value is UiState.Loading }
        assertEquals(emptyList<MySubscriptionDTO>(), (viewModel.mySubscriptionsFlow.value as UiState.Success<*>).data)

        // A choice made while the list still loads waits for it.
        viewModel.getSubscriptions(forceRefresh = true)
        viewModel.selectSubscriptionById("SUB-PRO")
        DataLayerTest.idleWhile { viewModel.subscriptionListFlow.value is UiState.Loading }
        @Suppress("UNCHECKED_CAST")
        val plans = (viewModel.subscriptionListFlow.value as UiState.Success<List<SubscriptionDTO>>).data
        assertEquals(listOf("SUB-SAVER", "SUB-PRO"), plans.map { it.id })
        DataLayerTest.idleWhile { viewModel.purchaseFlow.value.isLoading }
        val purchase = viewModel.purchaseFlow.value
        assertEquals("SUB-PRO", purchase.detailSubscription?.id)
        assertEquals("SUB-PRO-P1", purchase.selectedPlan?.id)
        assertTrue(purchase.exception == null)
    }
}
