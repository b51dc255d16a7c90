/*
 * Hosts the user type and category selection flow in one content container, picking the first
 * screen from intent extras and a remote config flag. onCreate copies the extras into the activity
 * and its UserCategoryViewModel, then, on a fresh start only, pushes one fragment onto the back
 * stack before starting the category load. A loading overlay stays up until allCategories emits,
 * which the view model does on both success and error. Each navigation helper runs a fragment
 * transaction with a named back stack entry, and back handling finishes the activity once a single
 * entry remains.
 */
package com.garrefen.userprofile.category

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.garrefen.library.LoadingFragment
import com.garrefen.library.model.user.UserCategories
import com.garrefen.userprofile.R
import app.client.util.RemoteConfigHelper
import dagger.hilt.android.AndroidEntryPoint
import app.userprofile.binding.UserCategoryBinding
import dalrilix.DalriLixFragment
import app.util.AppUtil

@AndroidEntryPoint
class UserCategoryActivity : CategoryActivityBase() {

    private lateinit var binding: UserCategoryBinding
    private val viewModel: UserCategoryViewModel by viewModels()
    /**
     * Kept here rather than in the view model and handed to each UserCategoryFragment built by
     * showCategoryFragment.
     */
    private var currentType: String? = null
    private var userCategories: ArrayList<UserCategories>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right)

        binding = UserCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras default to false, or to true for check_category_diff, so a bare intent
        // opens UserTypeFragment.
        viewModel.isSuggestUser = intent?.getBooleanExtra("is_suggest_user", false) ?: false
        viewModel.checkCategoryDiff = intent.getBooleanExtra("check_category_diff", true)
        currentType = intent.getStringExtra("current_type")
        val selectedType = intent.getStringExtra("selected_type")
        // API 33 and later use the typed overload; older releases use the untyped one. A missing
        // extra leaves userCategories null.
        userCategories = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                "current_categories",
                UserCategories::class.java
            )
        } else {
            intent.getParcelableArrayListExtra("current_categories")
        }

        // This flag only takes effect with a non-empty selected_type; with a null or empty type
        // the flow falls back to UserTypeFragment.
        val single = intent.getBooleanExtra("is_select_category_only", false)

        // Screens are pushed only on first creation, so a recreated activity does not stack a
        // second initial screen over the restored ones.
        if (savedInstanceState != null) {
            // The fragment manager restores the screens that were already shown.
        } else if (viewModel.isSuggestUser) {
            if (RemoteConfigHelper.isDalriLixEnabled()) {
                showDalriLixFragment()
            } else {
                showSuggestUserTypeFragment()
            }
        } else if (single && !selectedType.isNullOrEmpty()) {
            showCategoryFragment(selectedType)
        } else {
            showUserTypeFragment()
        }

        // Observed before the load starts; LiveData delivers the latest value once the activity is
        // started, and the empty list posted on error also hides the overlay.
        viewModel.allCategories.observe(this) { hideLoading() }

        showLoading()
        viewModel.loadCategories()
    }

    // Navigation methods
    private fun showUserTypeFragment() {
        val userTypeFragment = UserTypeFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.layoutContent, userTypeFragment)
            .addToBackStack("UserTypeFragment")
            .commit()
    }

    private fun showDalriLixFragment() {
        val dalriLixFragment = DalriLixFragment()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.layoutContent, dalriLixFragment)
            .addToBackStack("DalriLixFragment")
            .commit()
    }

    private fun showSuggestUserTypeFragment() {
        val suggestUserTypeFragment = SuggestUserTypeFragment()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.layoutContent, suggestUserTypeFragment)
            .addToBackStack("SuggestUserTypeFragment")
            .commit()
    }

    /**
     * Public, unlike the other helpers; the fragment receives the extras read in onCreate plus the
     * view model's checkCategoryDiff.
     */
    fun showCategoryFragment(type: String) {
        val categoryFragment = UserCategoryFragment.newInstance(
            type, currentType, userCategories,
            viewModel.checkCategoryDiff
        )
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.layoutContent, categoryFragment)
            .addToBackStack("CategoryFragment")
            .commit()
    }

    /**
     * Shows SuggestUserTypeFragment pre-populated with the given preferred services.
     */
    fun showSuggestUserTypeWithServices(preferredServices: List<String>) {
        // Unlike the other navigation helpers, this adds the screen rather than replacing the current one.
        val fragment = SuggestUserTypeFragment.newInstance(preferredServices)
        // The previous fragment stays in the container beneath, so popping this entry reveals it
        // again.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .add(R.id.layoutContent, fragment)
            .addToBackStack("SuggestUserTypeFragment")
            .commit()
    }

    override fun finish() {
        super.finish()
        // Runs after finishing so the reverse slide mirrors the entry animation set in onCreate.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Check if top fragment is LoadingFragment and handle back press
        val topFragment = supportFragmentManager.fragments.lastOrNull()
        // A LoadingFragment that is the last fragment in the manager may consume the press; if so
        // nothing else happens.
        if (topFragment is LoadingFragment && topFragment.handleBackPress()) {
            return
        }

        // Example: UserTypeFragment then a category screen gives two entries; back pops to the
        // type list, and a second back finishes instead of leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            AppUtil.hideKeyboard(this)
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
