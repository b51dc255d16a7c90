package com.garrefen.user.profile

import android.app.Activity
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 46 and 47: from the account tab's verification row, a shop is verified through its category list, which
 * reaches the backend with the shop's website, and an individual's documents are verified and end on the result page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshots draw the texts
class AccountVerifyTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    /** The verification, opened from the account tab of the signed-in [app]. */
    private fun verification(app: App): Activity {
        val main = AccountTabTest.accountTab(app)
        assertTrue(Screen.click(main, main.getString(R.string.verify_account)))
        val screen = Screen.start(shadowOf(main).nextStartedActivity).get()
        Screen.frame(screen)
        return screen
    }

    private fun waitFor(screen: Activity, text: String) {
        DataLayerTest.idleWhile { Screen.frame(screen); text !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), text in Screen.texts(screen))
    }

    @Test
    fun aShopChoosesItsCategoryAndItsVerificationReachesTheBackend() {
        val screen = verification(Session.signIn("0904600046"))
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, "Tài khoản Bán hàng"))
        Screen.frame(screen)
        assertTrue(Screen.type(screen, "https://shop.example.com"))
        Screen.frame(screen)
        assertTrue(Screen.click(screen, screen.getString(R.string.continue_)))
        waitFor(screen, "Thời trang")
        Screen.screenshot(screen, "AccountVerifyCategories")
        assertTrue(Screen.click(screen, "Thời trang"))
        Screen.frame(screen)
        assertTrue(Screen.click(screen, screen.getString(R.string.continue_)))
        waitFor(screen, screen.getString(R.string.verify_waiting))
        val account = Session.account("0904600046")
        assertEquals("SMEs", account.userType)
        assertEquals("https://shop.example.com", account.extra["online_store_url"])
        assertTrue(account.categories.toString(), account.categories.toString().contains("FASHION"))
    }

    @Test
    fun anIndividualsDocumentsAreVerifiedAndEndOnTheResultPage() {
        // The ID's two sides and the portrait, uploaded before.
        val app = Session.signIn("0904700047")
        listOf("id_card_front", "id_card_back", "avatar").forEach {
            Session.account("0904700047").documents += mapOf("type" to it, "img_url" to "${StandInServer.url}assets/$it.jpg", "status" to "IN_REVIEW")
        }
        val screen = verification(app)
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, "Định danh tài khoản"))
        waitFor(screen, "Submit")
        assertTrue(Screen.click(screen, "Submit"))
        waitFor(screen, screen.getString(com.garrefen.userwidget.R.string.identify_status_success))
        Screen.screenshot(screen, "AccountVerifyResult")
        assertTrue(Session.account("0904700047").verified)
    }
}
