package com.garrefen.userprofile.category

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.permission.FilterData
import app.permission.FilterDialog
import app.profile.sheets.CategoryPickerSheet
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.usercore.model.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * On screen under App: the category screen, as the profile page opens it to choose the user
 * type, lists the user types (their rows set precomputed text, which needs Robolectric's native
 * graphics); a shop type lists its categories under chips naming them, a type without categories is handed back to the caller at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theUserTypesShowAndTheChosenOneIsHandedBack() {
        val app = Session.signIn("0907000153", "Hoa")
        // As UserProfileFragment.launchCategorySelection opens it.
        val screen = Screen.start(Intent(app, UserCategoryActivity::class.java)
            .putExtras(bundleOf("current_type" to null, "current_categories" to null, "is_select_category_only" to false))).get()
        val categories = ViewModelProvider(screen as ComponentActivity)[UserCategoryViewModel::class.java].allCategories
        DataLayerTest.idleWhile { categories.value == null || "Doanh nghiệp" !in Screen.texts(screen) }
        // In the app's language (Vietnamese unless chosen), from user_category.json.
        assertTrue(Screen.texts(screen).containsAll(listOf("Cá nhân", "Hộ kinh doanh", "Doanh nghiệp")))

        Screen.screenshot(screen, "UserCategoryTypes")
        // A shop type has categories: its list, from the backend's categories of that type, and back.
        assertTrue(Screen.click(screen, "Hộ kinh doanh"))
        DataLayerTest.idleWhile { Screen.frame(screen); "Thời trang online" !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Đồ ăn online", "Thời trang online", "Điện tử online")))
        // The chips above the list name their categories; the screen's title bar is on top.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Đồ ăn", "Thời trang", "Điện tử")))
        val at = { id: Int -> IntArray(2).also { screen.findViewById<android.view.View>(id).getLocationInWindow(it) }[1] }
        assertTrue(at(com.garrefen.userprofile.R.id.toolbar) < at(com.garrefen.userprofile.R.id.rcvCategory))
        Screen.screenshot(screen, "UserCategories")
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.idle()

        assertTrue(Screen.click(screen, "Cá nhân"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Individual", shadowOf(screen).resultIntent.getStringExtra("type"))
    }

    @Test
    fun theCategoryFilterClosesWhenRebuiltWithoutItsCategories() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        FilterDialog.newInstance("All categories", "Pick one or more", listOf(FilterData("Food", false, 0), FilterData("Fashion", false, 1))) { _, _ -> }
            .show(screen.get().supportFragmentManager, "AhaFilterDialog")
        Screen.idle()
        assertTrue(Screen.texts(screen.get()).toString(), "Fashion" in Screen.texts(screen.get()))

        // A rotation: rebuilt without its categories, texts and callback, the filter closes instead of crashing the screen.
        screen.recreate()
        Screen.idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("AhaFilterDialog"))
    }

    @Test
    fun theAddCategorySheetClosesWhenRebuiltWithoutItsCategory() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CategoryPickerSheet.create(Category(code = "FOOD")) { _, _ -> }.show(screen.get().supportFragmentManager, "CategoryPickerSheet")
        Screen.idle()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("CategoryPickerSheet")!!.isAdded)

        // A rotation: rebuilt without its category and callback, the sheet closes instead of crashing at its confirm.
        screen.recreate()
        Screen.idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("CategoryPickerSheet"))
    }
}
