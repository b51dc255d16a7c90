/*
 * Hosts a two-page pager with login on page 0 and register on page 1, plus the controls around it.
 * onCreate reads the intent extras into fields first, because the inner AuthPagerAdapter reads
 * them when it builds pages. getItem stores each fragment it creates in loginFragment or
 * registerFragment, so showLogin and showRegister can prefill them. Touching the app bar, pager or
 * tabs hides the keyboard, the language card saves a new language and recreates the activity, and
 * a feature check at the end may close the screen.
 */
package com.garrefen.user.auth

import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.profile.LanguageDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import language.Languages
import prefs.AppPreferences
import util.hideKeyboard

class AuthenticateActivity : KotlinActivity() {
    private var viewPager: ViewPager? = null
    /**
     * Set only when the adapter's getItem builds a page; until then the prefill calls go through
     * safe calls and do nothing.
     */
    private var loginFragment: LoginFragment? = null
    private var registerFragment: RegisterFragment? = null
    private var loginMobile: String? = null
    private var registerMobile: String? = null
    private var registerReferral: String? = null
    /**
     * A null or empty token leaves the login page as it is; in either case the pager moves to page
     * 0.
     */
    fun showLogin(token: String?) {
        if (!token.isNullOrEmpty()) {
            loginFragment?.prefill(token)
        }
        viewPager?.setCurrentItem(0, true)
    }

    fun showRegister(mobile: String? = null) {
        if (!mobile.isNullOrEmpty()) {
            registerFragment?.prefill(mobile)
        }
        viewPager?.setCurrentItem(1, true)
        // Called after the page switch; if no register fragment exists yet, nothing runs.
        registerFragment?.onShown()
    }

    override fun onBackPressed() {
        // Back from the register page returns to login without animation instead of leaving the
        // activity.
        if (viewPager?.currentItem == 1) {
            viewPager?.setCurrentItem(0, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authenticate)

        var openRegisterView = false

        intent?.apply {
            loginMobile = getStringExtra("login_mobile")
            registerMobile = getStringExtra("register_mobile")
            registerReferral = getStringExtra("register_referral")
            openRegisterView = getBooleanExtra("open_register", false)
        }

        // Index 0 feeds the login page and index 1 the register page; registerReferral is read
        // from its field inside getItem instead.
        val adapter = AuthPagerAdapter(this, supportFragmentManager, arrayListOf(loginMobile, registerMobile))
        viewPager = findViewById(R.id.view_pager)
        viewPager?.adapter = adapter
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.d(TabSwitchListener(tabLayout, this))

        // Example: a register_mobile of "  " with open_register false keeps page 0, because a
        // blank number does not count.
        if (!registerMobile.isNullOrBlank() || openRegisterView) {
            viewPager?.setCurrentItem(1, true)
        }


        val languageCode = AppPreferences.getLanguage() ?: "vi"
        Languages.list(this).find { it.code == languageCode }?.let {
            findViewById<AppCompatTextView>(R.id.tvLanguage).setText(it.name)
            findViewById<AppCompatImageView>(R.id.imvLanguage).setImageResource(it.iconRes)

        }


        // Each of these touch listeners returns false, so the touch still reaches normal handling
        // after the keyboard is hidden.
        findViewById<AppBarLayout>(R.id.appbarLayout).setOnTouchListener { v, event ->
            hideKeyboard()
            false
        }
        findViewById<ViewPager>(R.id.view_pager).setOnTouchListener { v, event ->
            hideKeyboard()
            false
        }
        tabLayout.setOnTouchListener { v, event ->
            hideKeyboard()
            false
        }
        findViewById<CardView>(R.id.layoutLanguage).setOnClickListener {
            val dialogLanguage = LanguageDialog
            // The chosen code is saved before recreate() so the rebuilt activity picks up the new
            // language.
            dialogLanguage.show(supportFragmentManager, AppPreferences.getLanguage()) {
                AppPreferences.setLanguage(it.code) // save
                App.instance.onLanguageChanged()
                recreate()
            }
        }
        if(!App.instance.isFeatureEnabled(1)){
            App.instance.showFeatureDisabled(this) {
                finish()
            }
        }


    }

    inner class AuthPagerAdapter(
        private val context: Context,
        fm: FragmentManager,
        private var mobiles: ArrayList<String?>
    ) : FragmentStatePagerAdapter(fm) {
        /**
         * The page count follows tabTitles, which holds two titles.
         */
        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * Position 0 creates the login page and any other position creates the register page; each
         * new instance replaces the stored field.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                loginFragment = LoginFragment.newInstance(mobiles[0])
                loginFragment!!
            } else {
                registerFragment = RegisterFragment.newInstance(mobiles[1], registerReferral)
                registerFragment!!
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return context.resources.getString(tabTitles[position])
        }
    }

    companion object {
        private val TAB_TITLE_IDS = arrayOf(R.string.login, R.string.register)
        /**
         * Returns the same array each time; its order must match the page positions used in
         * getItem.
         */
        val tabTitles: Array<Int>
            get() {
                return TAB_TITLE_IDS
            }
    }
}
