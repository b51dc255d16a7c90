/*
 * Runs a horizontal onboarding pager whose action button moves forward one page at a time and
 * closes the screen from the last page, while the close button closes it at once. The page-change
 * callback and the next-click handler both find the last page by comparing against the adapter's
 * item count minus one. Closing only finishes the activity and returns nothing to the caller.
 */
package com.garrefen.userprebooking.truck

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding4.OnboardingTruckBinding
import com.garrefen.library.BaseActivity
import com.garrefen.userprebooking.R

class OnBoardingTruckActivity : BaseActivity() {
    private lateinit var binding: OnboardingTruckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend beyond the screen bounds, so content can sit under the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding = OnboardingTruckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Make status bar dark text
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = OnboardingAdapter()
        binding.viewPager.isHorizontalScrollBarEnabled = true

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With a null adapter the count falls back to 0, so the last index is -1, no
                // position matches, and the button keeps the continue label.
                if (position == (binding.viewPager.adapter?.itemCount ?: 0) - 1) {
                    binding.actionButton.text = getString(R.string.truck_onboarding_start)
                } else {
                    binding.actionButton.text = getString(R.string.continue_)
                }
            }
        })
        binding.actionButton.setOnClickListener { onNextClicked(it) }
        binding.closeButton.setOnClickListener { onSkipClicked(it) }
        binding.indicator.orientation = LinearLayout.HORIZONTAL
        binding.indicator.setViewPager(binding.viewPager)
    }

    companion object {
        /**
         * Declared as extensions on the activity, so although they sit in the companion they reach
         * the instance's private binding.
         */
        private fun OnBoardingTruckActivity.onNextClicked(view: View) {
            if (binding.viewPager.currentItem == (binding.viewPager.adapter?.itemCount ?: 0) - 1) {
                closeOnboarding()
            } else {
                // Scrolls smoothly to the next page; the page-change callback then relabels the
                // button, so the start label appears once the last page is reached.
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }

        private fun OnBoardingTruckActivity.onSkipClicked(view: View) {
            closeOnboarding()
        }
    }

    private fun closeOnboarding() {
        finish()
    }
}
