/*
 * Makes a FloatingActionButton in a CoordinatorLayout follow the vertical translation of any
 * LinearLayout sibling.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Copies translation only, not layout position; returning true tells CoordinatorLayout the
        // child changed.
        child.setTranslationY(dependency.getTranslationY());
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Every LinearLayout sibling counts, so with several of them the button follows whichever
        // changed last.
        return dependency instanceof LinearLayout;
    }

}
