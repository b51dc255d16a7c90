package com.garrefen.user.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprofile.verification.AskingVerifyCODActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Account verification: from the account tab's verification row, a shop is verified through its category list, which
 * reaches the backend with the shop's website, and an individual's documents are verified and end on the result page;
 * from the COD prompt, a shop with its documents uploaded gives its website on the information page and its
 * categories on the category list, which reach the backend, and ends on the result page.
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
    fun fromTheCodPromptAShopGivesItsWebsiteOnTheInformationPageAndItsCategoriesReachTheBackend() {
        // Its ID's two sides, portrait and video, uploaded before: the eKYC step continues to the information page.
        val app = Session.signIn("0904800048")
        listOf("id_card_front", "id_card_back", "avatar", "vid_liveness").forEach {
            Session.account("0904800048").documents += mapOf("type" to it, "img_url" to "${StandInServer.url}assets/$it.jpg", "status" to "IN_REVIEW")
        }
        // As the sign-in opens it for an account that is not verified; Verify opens the verification.
        val prompt = Screen.start(Intent(app, AskingVerifyCODActivity::class.java)).get()
        prompt.findViewById<View>(R.id.verifyBtn).performClick()
        val screen = Screen.start(shadowOf(prompt).nextStartedActivity).get()
        waitFor(screen, screen.getString(R.string.continue_))
        assertTrue(Screen.click(screen, screen.getString(R.string.continue_)))
        waitFor(screen, screen.getString(R.string.choose_user_type_title))
        assertTrue(Screen.click(screen, screen.getString(R.string.choose_user_type_title)))
        waitFor(screen, "Hộ kinh doanh")
        assertTrue(Screen.click(screen, "Hộ kinh doanh"))
        // No Facebook page: the shop's own form, its website typed in.
        assertTrue(Screen.click(screen, screen.getString(R.string.verify_sme_step1_website_description)))
        screen.findViewById<EditText>(R.id.edtLinkWebsite).setText("https://shop.example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the page scrolls to the form
        Screen.frame(screen)
        Screen.screenshot(screen, "AccountVerifyInformation")
        assertTrue(Screen.click(screen, screen.getString(R.string.submit)))
        // A new user type: the category step, whose button opens the category list.
        waitFor(screen, screen.getString(R.string.choose_category))
        assertTrue(Screen.click(screen, screen.getString(R.string.choose_category)))
        val request = shadowOf(screen).nextStartedActivityForResult
        val categories = Screen.start(request.intent).get()
        waitFor(categories, "Thời trang online")
        assertTrue(Screen.click(categories, "Thời trang online"))
        Screen.frame(categories)
        assertTrue(Screen.click(categories, "Save"))
        shadowOf(screen).receiveResult(request.intent, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)
        // Sent, it ends on the result page: in review.
        waitFor(screen, screen.getString(R.string.title_verify_in_progress))
        Screen.screenshot(screen, "AccountVerifyShopResult")
        val account = Session.account("0904800048")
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
