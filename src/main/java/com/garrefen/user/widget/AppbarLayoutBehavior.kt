/*
 * Offsets a scrolling view below an AppBarLayout in a CoordinatorLayout, like the Material
 * scrolling behavior, but lets an app bar opt out by tag and joins every nested scroll.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Depends only on AppBarLayout views that are not tagged "Ignore"
 */
class AppbarLayoutBehavior(
    context: Context, attributeSet: AttributeSet?
) : AppBarLayout.ScrollingViewBehavior(context, attributeSet) {

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // A null tag also passes, so only a tag equal to the string "Ignore" excludes an
        // AppBarLayout.
        return dependency is AppBarLayout && (dependency.tag == null || dependency.tag != "Ignore")
    }

    /**
     * Accepts every nested scroll on any axis and of any type, so this behavior receives the
     * follow-up scroll callbacks for all of them.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) = true

}
