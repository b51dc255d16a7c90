package com.garrefen.userwidget

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.garrefen.usercore.UserWebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.config3.AppConfig
import app.client.util.RouteHelper

// Extensions for Navigation inside Fragments with Bottom Nav

private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .commit()
}

/**
 * Detached at once, before the hosts get views: the hosts share one container, and each host that
 * made a view there would take the container's NavController, leaving none for the shown host.
 */
private fun detachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
) {
    fragmentManager.beginTransaction()
        .detach(navHostFragment)
        .commitNow()
}

/**
 * For example, index 2 gives "bottomNavigation#2", which the item listener below treats as the
 * reward tab.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"

private fun isOnBackStack(fragmentManager: FragmentManager, backStackName: String): Boolean {
    val backStackCount = fragmentManager.backStackEntryCount
    for (index in 0 until backStackCount) {
        if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

/**
 * Looking the host up by tag first reuses fragments restored after recreation instead of adding a
 * second host under the same tag.
 */
private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // If the Nav Host fragment exists, return it
    val existingFragment =
        fragmentManager.findFragmentByTag(fragmentTag) as? NavHostFragment
    existingFragment?.let { return it }
    // Otherwise, create it and return it.
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, fragmentTag)
        .commitNow()
    return navHostFragment
}

/**
 * Each graph id is compared with selectedItemId and item ids, so menu item ids must match the
 * graph ids. Only the host for the selected item stays attached.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    onFragmentAdded: (Int, Fragment) -> Unit,
    onFragmentReselect: () -> Unit
): LiveData<NavHostFragment> {

    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Result. Mutable live data with the selected nav host fragment
    val selectedNavController = MutableLiveData<NavHostFragment>()

    var firstFragmentGraphId = 0

    // First create a NavHostFragment for each NavGraph ID
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = getFragmentTag(index)

        // Find or create the Navigation host fragment
        val navHostFragment = obtainNavHostFragment(
            fragmentManager,
            fragmentTag,
            navGraphId,
            containerId
        )

        // Report the first fragment of the graph
        val graphId = navHostFragment.navController.graph.id
        // This is null while the host has no child fragment yet, and onFragmentAdded is then
        // skipped for that graph.
        val fragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
        fragment?.let { onFragmentAdded.invoke(graphId, it) }

        // The first graph acts as the home tab. Back stack entries are named with its tag.
        if (index == 0) {
            firstFragmentGraphId = graphId
        }

        // Save to the map
        graphIdToTagMap.put(graphId, fragmentTag)

        // Attach or detach nav host fragment depending on whether it's the selected item.
        if (this.selectedItemId == graphId) {
            // Update liveData with the selected nav host fragment
            selectedNavController.value = navHostFragment
            attachNavHostFragment(fragmentManager, navHostFragment)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // Keep track of the current graph fragment
    var currentNavHostFragmentTag = graphIdToTagMap[this.selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
    var isOnFirstFragment = currentNavHostFragmentTag == firstFragmentTag

    // When a navigation item is selected
    setOnItemSelectedListener { item ->
        // Don't do anything if the state has already been saved.
        if (fragmentManager.isStateSaved) {
            // Committing after the state is saved throws, and returning false keeps the current
            // item highlighted.
            return@setOnItemSelectedListener false
        }
        val newlySelectedNavHostFragmentTag = graphIdToTagMap[item.itemId]
        if (currentNavHostFragmentTag != newlySelectedNavHostFragmentTag) {
            // Index 2 starts the reward screen instead of switching hosts, and leaves the current
            // tag and highlighted item as they are.
            if (newlySelectedNavHostFragmentTag == "bottomNavigation#2") {
                // The reward tab opens a web screen instead of a nav host
                context?.startRewardActivity()
                return@setOnItemSelectedListener false
            } else {
                // Pop everything about the first fragment off the stack
                fragmentManager.popBackStack(
                    firstFragmentTag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )

                val selectedNavHost = fragmentManager.findFragmentByTag(
                    newlySelectedNavHostFragmentTag
                ) as? NavHostFragment ?: return@setOnItemSelectedListener false

                // Picking the first tab needs only the pop above. Any other tab goes on top in an
                // entry named after the first tab, so Back returns to it.
                if (firstFragmentTag != newlySelectedNavHostFragmentTag) {

                    // Attach the newly selected fragment
                    val fragmentBuilder =  fragmentManager.beginTransaction().attach(
                        selectedNavHost
                    )


                    // Detach the first fragment for every other tab
                    for (i in 0 until graphIdToTagMap.size()) {
                        graphIdToTagMap.keyAt(i)
                        val tag = graphIdToTagMap.valueAt(i)
                        if (tag != newlySelectedNavHostFragmentTag) {
                            fragmentBuilder.detach(
                                fragmentManager.findFragmentByTag(firstFragmentTag)!!
                            )
                        }
                    }

                    //Update graph stack to include the new graph
                    fragmentBuilder.addToBackStack(firstFragmentTag)
                        .setReorderingAllowed(true)
                        .commit()
                }

                // Update LiveData with the selected nav host fragment
                selectedNavController.value = selectedNavHost
            }

            // Save the selected tag
            currentNavHostFragmentTag = newlySelectedNavHostFragmentTag

            isOnFirstFragment = currentNavHostFragmentTag == firstFragmentTag

            // Returning true lets the view highlight the new item.
            true
        } else {
            false
        }
    }

    // Notify the caller when an item is reselected
    setOnItemReselectedListener {
        onFragmentReselect.invoke()
    }

    // Finally, ensure that we update our BottomNavigationView when the back stack changes
    fragmentManager.addOnBackStackChangedListener {
        // Once Back has popped the other tab's entry, the first item is highlighted again.
        if (!isOnFirstFragment && !isOnBackStack(fragmentManager, firstFragmentTag!!)) {
            this.selectedItemId = firstFragmentGraphId
        }

        // Reset the graph if the currentDestination is not valid.
        selectedNavController.value?.let { controller ->
            if (controller.navController.currentDestination == null) {
                // Navigating to the graph id restarts the graph at its start destination.
                controller.navController.navigate(controller.navController.graph.id)
            }
        }
    }
    return selectedNavController
}

fun Context.startRewardActivity() {
    val intent = Intent(this, UserWebViewActivity::class.java)
    val extras = arrayOf(
        "extra_title" to getString(R.string.title_gamification),
        "extra_need_camera_permission" to true,
        "extra_need_camera_permission" to true,
        "extra_origin_link" to true,
        "extra_url" to RouteHelper.buildUrl(AppConfig.getInstance().baseUrl),
    )

    intent.putExtras(bundleOf(*extras))
    // With SINGLE_TOP, repeated taps reuse the screen when it is already on top.
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    startActivity(intent)
}
