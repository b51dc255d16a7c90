/*
 * Base class for the home tab fragments: each subclass gets a tab number in onCreate, and events
 * from the activity-scoped MainViewModel reach handleActionEvent only while the view model's
 * tabIndex equals that number. After the view is created it adds the status bar height to a
 * subclass-supplied top margin once. It also tracks whether this fragment is resumed through
 * callbacks on the parent FragmentManager, registered per view and removed in onDestroyView.
 */
package com.garrefen.user

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.home.MainViewModel
import com.garrefen.library.BaseActivity
import com.garrefen.library.LoadingFragment
import com.garrefen.user.announcement.AnnouncementFragment
import com.garrefen.user.home.DynamicHomeFragment
import com.garrefen.user.home.HomeFragment
import com.garrefen.user.order.history.OrderHistoryFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.home.MainEvent

open class BaseHomeFragment : LoadingFragment() {
    @get:JvmName("mainViewModel")
    private val viewModel: MainViewModel by activityViewModels()
    private var lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    private var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * Stays -1 until onCreate runs, so isCurrentFragment is false before then unless tabIndex is
     * also -1.
     */
    private var fragmentType: Int = -1
    private var fragmentActive = false

    fun getFragmentType() = fragmentType

    protected fun getClientActivity(): ClientMainActivity? {
        return activity as? ClientMainActivity
    }

    protected fun getViewModel(): MainViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // HomeFragment and DynamicHomeFragment both map to 0, so both receive events when tabIndex
        // is 0. For example, OrderHistoryFragment gets 1 and handles events only while tabIndex is
        // 1, and any unlisted subclass gets 3.
        fragmentType = when (this) {
            is HomeFragment -> 0
            is OrderHistoryFragment -> 1
            is AnnouncementFragment -> 2
            is DynamicHomeFragment -> 0
            else -> 3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            whenCreated {
                // This is null unless a subclass overrides getTopMarginLayoutParams, because layoutParams
                // is never assigned here. When it is null, no margin is added.
                val params = getTopMarginLayoutParams() as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.topMargin =
                        params.topMargin + ((activity as? BaseActivity)?.getStatusBarHeight()
                            ?: 0)
                }
                // Cancels the launched job once the margin has been adjusted.
                this@launch.cancel()
            }
        }

        // Track whether this fragment is currently resumed
        parentFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                super.onFragmentPaused(fm, f)
                // The parent manager reports every fragment it holds, so this identity check keeps
                // only this fragment. The false flag at registration leaves out child fragments.
                if (f == this@BaseHomeFragment) {
                    setActive(false)
                }
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                if (f == this@BaseHomeFragment) {
                    setActive(true)
                }
            }
        }.also { lifecycleCallbacks = it }, false)

        launchActionEvents()
    }

    override fun onDestroyView() {
        // A new callback is registered on every onViewCreated, so removing it here keeps callbacks
        // from piling up when the view is recreated.
        lifecycleCallbacks?.let { parentFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        super.onDestroyView()
    }

    protected open fun getTopMarginLayoutParams(): ViewGroup.LayoutParams? {
        return layoutParams
    }

    private fun launchActionEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            whenCreated {
                // Collection runs in the view lifecycle scope and stops when the view is
                // destroyed. Events that arrive while another tab is selected are dropped, not
                // queued.
                viewModel.events.collect { event ->
                    if (isCurrentFragment().not()) {
                        return@collect
                    }
                    handleActionEvent(event)
                }
                this@launch.cancel()
            }
        }
    }

    protected fun isCurrentFragment() = viewModel.tabIndex == fragmentType

    /**
     * Does nothing by default. Subclasses override it to react to events for their own tab.
     */
    open fun handleActionEvent(event: MainEvent) {

    }

    protected fun setActive(active: Boolean) {
        this.fragmentActive = active
    }

    protected fun isActive() = fragmentActive

    protected fun hasLocationPermission(): Boolean {
        // The context is null while the fragment is detached. It is checked first because
        // requireContext would throw in that case.
        return if (context == null) {
            false
        } else ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
