/*
 * Shows three dots that pulse in sequence while a user is typing. It inflates a layout holding the
 * three indicator views, loads one repeating animation per dot, and on the first layout pass
 * starts them 0, 100 and 200 ms apart.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.garrefen.library.R;

/**
 * Indicator view to show whether a user is typing.
 */

public class TypingIndicatorView extends LinearLayout {

    /**
     * Separate instances of the same animation resource, so each dot keeps its own start time and
     * the stagger holds.
     */
    private final Animation animation1;
    private final Animation animation2;
    private final Animation animation3;

    private View indicator1;
    private View indicator2;
    private View indicator3;

    public TypingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.loading_item, this, true);

        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);
        indicator3 = findViewById(R.id.indicator3);

        setOrientation(HORIZONTAL);

        animation1 = AnimationUtils.loadAnimation(context, R.anim.loading_dot_animation);
        // The repeat count makes each animation loop without end.
        animation1.setRepeatCount(Animation.INFINITE);

        animation2 = AnimationUtils.loadAnimation(context, R.anim.loading_dot_animation);
        animation2.setRepeatCount(Animation.INFINITE);

        animation3 = AnimationUtils.loadAnimation(context, R.anim.loading_dot_animation);
        animation3.setRepeatCount(Animation.INFINITE);

        // The listener removes itself, so only the first layout pass starts the three animations.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TypingIndicatorView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                indicator1.startAnimation(animation1);
                // The 100 and 200 ms delays offset the second and third dots from the first, so
                // the dots pulse one after another.
                indicator2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        indicator2.startAnimation(animation2);
                    }
                }, 100);
                indicator3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        indicator3.startAnimation(animation3);
                    }
                }, 200);
            }
        });
    }
}
