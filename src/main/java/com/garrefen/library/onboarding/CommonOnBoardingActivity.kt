/*
 * Shows a horizontal pager of onboarding pages passed in the launching Intent, with a dot
 * indicator, an action button and a close button. newIntent builds that Intent, and onCreate reads
 * its extras into the button labels and the adapter. The page-change callback and onNextClicked
 * use the same test. While a "next" label is set and the current page is not the last, the button
 * shows that label and advances one page. Otherwise it shows the start label and finishes with
 * RESULT_OK. The close button finishes with RESULT_OK from any page.
 */
package com.garrefen.library.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.garrefen.library.BaseActivity
import com.garrefen.library.R
import app.binding.OnBoardingBinding
import onboarding.OnBoardingAdapter
import onboarding.OnBoardingData

class CommonOnBoardingActivity : BaseActivity() {

    private lateinit var binding: OnBoardingBinding
    private var startButtonText: String = ""
    private var nextButtonText: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the status and navigation bars; the light status bar flag
        // below draws the status icons dark over that content.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Without the start extra the button falls back to the continue string resource. The next
        // label stays null if its extra is missing, and then every page shows the start label.
        startButtonText = intent.getStringExtra(EXTRA_BUTTON_START) ?: getString(R.string.continue_)
        nextButtonText = intent.getStringExtra(EXTRA_BUTTON_NEXT)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.isHorizontalScrollBarEnabled = true
        // If the data extra is missing no adapter is set, so the item count is taken as 0 and the
        // last-page index becomes -1.
        intent.getParcelableArrayListExtra<OnBoardingData>(EXTRA_DATA)?.let {
            binding.viewPager.adapter = OnBoardingAdapter(it)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The last page, or a missing "next" label, shows the start label
                if (!nextButtonText.isNullOrEmpty() && position != (binding.viewPager.adapter?.itemCount
                        ?: 0) - 1) {
                    binding.actionButton.text = nextButtonText
                } else {
                    binding.actionButton.text = startButtonText
                }
            }
        })

        binding.actionButton.setOnClickListener { onNextClicked(this) }
        binding.closeButton.setOnClickListener { onDoneClicked(this) }
        binding.indicator.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setViewPager(binding.viewPager)
        }
    }

    companion object {

        const val EXTRA_BUTTON_NEXT = "extra_button_next"
        const val EXTRA_BUTTON_START = "extra_button_start"
        const val EXTRA_DATA = "extra_data"

        fun newIntent(
            context: Context?,
            nextButton: String?,
            startButton: String,
            data: ArrayList<OnBoardingData>
        ): Intent {
            val intent = Intent(context, CommonOnBoardingActivity::class.java)
            intent.putExtra(EXTRA_BUTTON_NEXT, nextButton)
            intent.putExtra(EXTRA_BUTTON_START, startButton)
            intent.putExtra(EXTRA_DATA, data)
            return intent
        }

        private fun onNextClicked(activity: CommonOnBoardingActivity) {
            // With 3 pages the last index is 2. From page 1 this scrolls to page 2 with animation,
            // and from page 2 it finishes.
            if (!activity.nextButtonText.isNullOrEmpty() && activity.binding.viewPager.currentItem != (activity.binding.viewPager.adapter?.itemCount
                    ?: 0) - 1
            ) {
                activity.binding.viewPager.setCurrentItem(
                    activity.binding.viewPager.currentItem + 1, true
                )
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

        private fun onDoneClicked(activity: CommonOnBoardingActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
