/*
 * Hosts one fragment chosen by an integer section passed in the launch intent, and opens and
 * closes with push and slide-out transitions. start builds that intent. onCreate maps the section
 * to a fragment and a title and places the fragment in the content container. The toolbar home
 * button first gives a NewUserBalanceFragment the chance to handle back itself.
 */
package com.garrefen.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.databinding.ActivityFragmentBinding
import app.extensions.applyPushTransition
import app.extensions.applySlideOutTransition
import com.garrefen.user.balance.NewUserBalanceFragment
import com.garrefen.user.help.HelpFragment

class FragmentActivity : BaseActivityWithInjector() {
    private lateinit var binding: ActivityFragmentBinding
    /**
     * Null until onCreate maps a known section; for an unknown section it stays null and the
     * screen stays empty.
     */
    private var currentFragment: Fragment? = null

    override fun finish() {
        super.finish()
        applySlideOutTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPushTransition()
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 when the extra is missing, which skips all fragment setup.
        val section = intent.getIntExtra("extra_section", -1)
        if (section >= 0) {
            val sm = supportFragmentManager
            var name = R.string.app_name
            // Only section 3, the help screen, is mapped; any other value leaves currentFragment
            // null, so no transaction runs.
            when (section) {
                3 -> {
                    name = R.string.title_menu_help
                    currentFragment = HelpFragment()
                }
            }

            if (currentFragment != null) {
                // Runs on every onCreate, including after recreation, so a new fragment replaces
                // any one the manager restored.
                sm.beginTransaction()
                    .replace(R.id.content, currentFragment!!)
                    .commit()

                supportActionBar?.setTitle(name)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // A balance fragment returning true has consumed the press; otherwise the activity
            // goes back itself. Home is reported as handled either way.
            if (currentFragment is NewUserBalanceFragment) {
                if (!(currentFragment as NewUserBalanceFragment).onBackPressed()) {
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Does nothing when context is null; a given bundle travels under extra_data.
         */
        fun start(context: Activity?, section: Int, extraData: Bundle? = null) {
            context?.run {
                val intent = Intent(context, FragmentActivity::class.java)
                intent.putExtra("extra_section", section)

                //for extra data bundle
                extraData?.run {
                    intent.putExtra("extra_data", this)
                }

                startActivity(intent)
            }
        }
    }
}
