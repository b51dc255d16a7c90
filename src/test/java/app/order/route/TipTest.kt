package app.order.route

import android.os.Looper
import androidx.room.Room
import app.api.UploadService
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tip screen's view model loads the flat and percentage tips (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class TipTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun tipsLoadSortedWithManualInputLast() {
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(SavedPlacesAdapter(DataLayerTest.app()), network.provideGson(), "GarreFen_User", "1")
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val users = UserRepository(retrofit.create(app.gateway.UserApi::class.java), FavoriteDriverCache(cache), cache, AppExecutors())
        // On a device Retrofit answers on the main thread; here the executor says so.
        val main = android.os.Handler(Looper.getMainLooper())
        users.uploadService = retrofit.newBuilder().callbackExecutor { main.post(it) }.build().create(UploadService::class.java)
        val viewModel = TipViewModel(users)

        viewModel.loadTips()
        DataLayerTest.idleWhile { viewModel.flatTips.value == null || viewModel.percentageTips.value == null }

        val flat = viewModel.flatTips.value!!
        assertEquals(listOf(5_000.0, 10_000.0, 20_000.0, 0.0), flat.map { it.value })
        assertEquals(listOf(false, false, false, true), flat.map { it.isManualInput })
        assertEquals(listOf(0.05, 0.1, 0.15), viewModel.percentageTips.value!!.map { it.value })
    }
}
