/*
 * Hosts a two-step picker in one container: a user-type screen followed by a category screen. Each
 * is swapped in with fade animations and added to the back stack. Intent extras choose the
 * starting screen and supply the current type and categories that are passed on to the category
 * screen. A CategoryViewModel loads the categories while a loading indicator shows until the first
 * emission. Back presses go first to the top fragment, then pop the stack, and close the activity
 * when one entry or fewer is left.
 */
package com.garrefen.user.profile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.garrefen.library.model.user.UserCategories
import com.garrefen.user.R
import com.garrefen.user.profile.viewmodel.CategoryViewModel
import java.util.ArrayList
import utils.KeyboardUtils

class UserCategoryActivity : BaseCategoryActivity() {
    companion object {
    }

    private lateinit var categoryViewModel: CategoryViewModel
    /**
     * Overwritten in onCreate from the is_first_update extra, which defaults to false.
     */
    private var isFirstUpdate: Boolean? = false
    private var currentCategories: ArrayList<UserCategories>? = null
    private var currentType : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        setContentView(R.layout.activity_user_category)

        isFirstUpdate = intent.getBooleanExtra("is_first_update", false)
        currentType = intent.getStringExtra("current_type")
        val selectedType = intent.getStringExtra("selected_type")
        // Passed unchanged to every CategoryFragment this activity creates.
        currentCategories = intent.getParcelableArrayListExtra("current_categories")

        val isSelectCategoryOnly = intent.getBooleanExtra("is_select_category_only", false)
        // On recreation nothing is added, so the restored fragment is not shown twice.
        if (savedInstanceState != null) {
            // The fragment manager restores the screens that were already shown.
        } else if(isSelectCategoryOnly && !selectedType.isNullOrEmpty()) {
            showCategoryFragment(selectedType)
        }else {
            showUserTypeFragment(isFirstUpdate ?: false)
        }


        categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        // Any emission, even an empty list, hides the loading indicator shown below.
        categoryViewModel.categories.observe(this) {
            hideLoading()
        }

        showLoading()
        categoryViewModel.loadCategories()
    }

    private fun showUserTypeFragment(isFirstUpdate: Boolean) {
        val fragment = UserTypeFragment.newInstance(isFirstUpdate)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            )
            .r(R.id.container, fragment)
            .addToBackStack("UserTypeFragment")
            .k()
    }

    fun showCategoryFragment(type: String) {
        // type is the newly chosen value, while currentType and currentCategories are the ones
        // from the intent.
        val categoryFragment = CategoryFragment.newInstance( type, currentType, currentCategories)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            )
            .r(R.id.container, categoryFragment)
            .addToBackStack("CategoryFragment")
            .k()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val fragment = fragments.getOrNull(supportFragmentManager.fragments.lastIndex)

        // The top fragment may consume the back press itself.
        if (fragment == null || fragment !is BaseFragment || !fragment.onBackPressed()) {
            // The first fragment is also on the back stack, so a count of 1 means only the first
            // step is showing, and popping it would leave an empty container. For example, at the
            // category step the count is 2, so back returns to the user-type step; in
            // category-only mode the count is 1, so back closes the activity.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                // Hides the keyboard before the previous step reappears.
                KeyboardUtils.hideKeyboard(this)
                super.onBackPressed()
            }
        }

    }
}
