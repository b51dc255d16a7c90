package com.garrefen.userprofile.profile

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import com.garrefen.usercore.model.SubCategory
import com.garrefen.userprofile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Viewing the profile, changing the business type and categories (and the categories it
 * names): the profile screen as the account tab opens it loads the signed-in user into its view
 * model (the app's graph builds it); a new type and sub-category reach the backend and come back
 * as the type's label and the parent category's name.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun theProfileShowsTheUserAndSavesANewBusinessType() {
        val app = RuntimeEnvironment.getApplication() as App
        ActivatePhoneScreenTest.signIn("0907000131", "Lan")

        // As ProfileManagementFragment.openParentAccount opens it.
        val screen = Screen.start(Intent(app, UserProfileActivity::class.java)
            .putExtras(bundleOf("profile_des_type" to "parent_account", "user" to app.user))).get()
        val profile = ViewModelProvider(screen as ComponentActivity)[ProfileViewModel::class.java]
        DataLayerTest.idleWhile { profile.uiStateFlow.value.userName.isEmpty() }
        assertEquals("Lan", profile.uiStateFlow.value.userName)
        assertEquals("84907000131", profile.uiStateFlow.value.userPhone)
        assertTrue(Screen.texts(screen).contains(screen.getString(R.string.employee)))

        profile.loadUserTypes()
        profile.submitUserProfile("SMEs", arrayListOf(SubCategory(code = "FOOD_ONLINE", level = 2, parentCode = "FOOD")))
        DataLayerTest.idleWhile { profile.user?.userType != "SMEs" }
        profile.loadCategories()
        DataLayerTest.idleWhile { profile.uiStateFlow.value.categories.isEmpty() }
        // In the app's language (Vietnamese unless chosen): the type's name from user_category.json, the category's from the backend.
        assertEquals("Hộ kinh doanh", profile.uiStateFlow.value.accountType)
        assertEquals("Đồ ăn", profile.uiStateFlow.value.categories)
    }
}
