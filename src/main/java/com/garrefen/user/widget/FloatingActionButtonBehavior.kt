/*
 * Makes a FloatingActionButton copy the vertical translation of any sibling LinearLayout in the
 * same CoordinatorLayout.
 */
package com.garrefen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FloatingActionButtonBehavior : CoordinatorLayout.Behavior<FloatingActionButton> {
    /**
     * This constructor takes a Context and an AttributeSet so that the behavior can be named in
     * XML layout attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super() {
    }


    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        return dependency is LinearLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        child.translationY = dependency.translationY
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true
    }

}
