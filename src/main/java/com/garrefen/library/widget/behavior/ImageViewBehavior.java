/*
 * Makes an ImageView in a CoordinatorLayout follow the vertical translation of a LinearLayout
 * sibling.
 */
package com.garrefen.library.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ImageViewBehavior extends CoordinatorLayout.Behavior<ImageView> {

    public ImageViewBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        // Every LinearLayout sibling is a dependency; with several, the one that changed last sets
        // the translation.
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        float topDepend = dependency.getTranslationY();

        // Copies translation only, not layout position; true reports that the child changed.
        child.setTranslationY(topDepend);
        return true;
    }

}
