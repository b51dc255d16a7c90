/*
 * Binds the views of the activity_common_on_boarding layout, all found under a ConstraintLayout
 * root: a ViewPager2, a CircleIndicator3, a text action button and a floating close button.
 * inflate and inflateWithParent inflate the layout, and both end in bind. bind looks up each child
 * by id and throws, naming the first one missing. The root doubles as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.library.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.relex.circleindicator.CircleIndicator3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnBoardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final FloatingActionButton closeButton;

    @NonNull
    public final CircleIndicator3 indicator;

    /**
     * container is the root ConstraintLayout itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ViewPager2 viewPager;

    private OnBoardingBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView actionButton,
            @NonNull FloatingActionButton closeButton, @NonNull CircleIndicator3 indicator,
            @NonNull ConstraintLayout container, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.indicator = indicator;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must place the returned root in a
        // hierarchy.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OnBoardingBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_common_on_boarding, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int i;
        // i holds the id most recently looked up. The checks run actionBtn, closeBtn, indicator,
        // then viewPager, so a layout missing both closeBtn and viewPager reports closeBtn.
        missingId: {
            i = R.id.actionBtn;
            AppCompatTextView actionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (actionButton == null) {
                break missingId;
            }

            i = R.id.closeBtn;
            FloatingActionButton closeButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
            if (closeButton == null) {
                break missingId;
            }

            i = R.id.indicator;
            CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(rootView, i);
            if (indicator == null) {
                break missingId;
            }

            // The root is cast before viewPager is looked up. A root that is not a
            // ConstraintLayout therefore throws ClassCastException even when viewPager is also
            // missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            i = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
            if (viewPager == null) {
                break missingId;
            }

            return new OnBoardingBinding((ConstraintLayout) rootView, actionButton, closeButton, indicator,
                    container, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
