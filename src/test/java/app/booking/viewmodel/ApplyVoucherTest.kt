package app.booking.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.OffsetPagingSource
import backend.StandInServer
import com.garrefen.usercore.model.Promo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import livedata.repository.NetworkState
import livedata.repository.Status

/** A voucher code typed on the voucher screen is checked by the backend (stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class ApplyVoucherTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    /**
     * The app's Retrofit, with callbacks on the main thread as Retrofit gives them on a device (on
     * the JVM it would call back on OkHttp's thread).
     */
    private fun signedInApi(phone: String, retrofit: retrofit2.Retrofit = DataLayerTest.signedIn(phone)): UserApi {
        val main = android.os.Handler(Looper.getMainLooper())
        return retrofit.newBuilder().callbackExecutor { main.post(it) }.build().create(UserApi::class.java)
    }

    /** Applies the code and waits for the view model's answer. */
    private fun PromoViewModel.answerFor(code: String): Promo? {
        var answered = false
        val observer = androidx.lifecycle.Observer<Promo?> { answered = true }
        promo.observeForever(observer)
        answered = false
        applyPromo(code)
        DataLayerTest.idleWhile { !answered }
        promo.removeObserver(observer)
        return promo.value
    }

    @Test
    fun aCodeIsAppliedOnlyWhenTheBackendAcceptsIt() {
        val viewModel = PromoViewModel(signedInApi("0902000019"), null)

        assertEquals("WELCOME20", viewModel.answerFor("WELCOME20")!!.id)
        assertEquals("WELCOME20", viewModel.getPromoCode())
        // Expired and unknown codes are refused: the screen gets no promo.
        assertNull(viewModel.answerFor("SUMMER10"))
        assertNull(viewModel.answerFor("NOPE"))
    }

    /** The answer for a code that comes after the code was cleared is dropped: no promo is shown. */
    @Test
    fun anAnswerForAnEarlierCodeIsDropped() {
        val retrofit = DataLayerTest.signedIn("0902000029")
        val viewModel = PromoViewModel(signedInApi("0902000029", retrofit), null)
        viewModel.applyPromo("WELCOME20")
        viewModel.applyPromo(null)
        val calls = (retrofit.callFactory() as okhttp3.OkHttpClient).dispatcher
        DataLayerTest.idleWhile { calls.runningCallsCount() > 0 }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.promo.value)
    }

    /** A page of the voucher list that cannot load (the device is offline) ends the list's loading state with its error. */
    @Test
    fun aVoucherPageThatFailsToLoadEndsTheLoadingState() {
        val offline = DataLayerTest.signedIn("0902000039").newBuilder().baseUrl("http://127.0.0.1:1/").build().create(UserApi::class.java)
        val state = MutableLiveData<NetworkState>()
        val source = OffsetPagingSource<List<Promo>, Promo>(0, state, null) { params ->
            offline.getPromotions(null, null, null, null, "", params.loadSize, params.key ?: 0, null, null, "")
        }
        val result = runBlocking { source.load(PagingSource.LoadParams.Refresh(0, 20, false)) }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result is PagingSource.LoadResult.Error)
        assertEquals(Status.ERROR, state.value?.status)
    }
}
