package app.home

import androidx.room.Room
import app.gateway.UserApi
import app.repository.DataLayerTest
import app.repository.UserRepository
import app.task.AppExecutors
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rate the app: the labels offered follow the stars chosen, and the rating reaches the backend (stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class RatingViewModelTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun labelsFollowTheStarsAndTheRatingIsSent() {
        val api = DataLayerTest.signedIn("0901560056").create(UserApi::class.java)
        val cache = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheManager::class.java)
            .allowMainThreadQueries().build()
        val viewModel = RatingViewModel(UserRepository(api, FavoriteDriverCache(cache), cache, AppExecutors()))
        viewModel.badReviews.observeForever {}

        viewModel.loadComments().observeForever(viewModel.commentsObserver)
        DataLayerTest.idleWhile { viewModel.comments.value == null }
        viewModel.selectStar(2)
        assertEquals(listOf("EASY", "FAST", "PRICE", "BUGGY"), viewModel.badReviews.value?.map { it.code })
        viewModel.selectStar(4)
        assertEquals(listOf("EASY", "FAST", "PRICE"), viewModel.badReviews.value?.map { it.code })

        // A comment over 180 characters is called too long, however long it is.
        viewModel.validateComment("a".repeat(200))
        assertEquals(2, viewModel.commentError.value)

        // Four stars with neither a comment nor a label cannot be sent; a label makes it valid.
        viewModel.updateCanSubmit()
        assertFalse(viewModel.canSubmit.value!!)
        viewModel.updateRatingLabels(listOf("FAST"))
        viewModel.updateCanSubmit()
        assertTrue(viewModel.canSubmit.value!!)

        viewModel.submitRating()!!.observeForever(viewModel.submitObserver)
        DataLayerTest.idleWhile { viewModel.submitResult.value == null }
        assertEquals(true to false, viewModel.submitResult.value)
        val sent = api.getAndroidAppRating()
        sent.observeForever {}
        DataLayerTest.idleWhile { sent.value == null }
        assertEquals(4, sent.value?.data?.rating)
        assertEquals(listOf("FAST"), sent.value?.data?.ratingLabels)
    }
}
