/*
 * Binds the views of the layout_aha_navigation_bar layout. Its root is a Toolbar, and its
 * descendants include a ConstraintLayout, a back button, two action icons, a title and a divider.
 * inflate inflates the layout under an optional parent and hands the root to bind. bind resolves
 * the five children by id in a fixed order and throws on the first one that is absent. The root is
 * exposed twice, through getRoot and through the public toolbar field, and both point at the same
 * Toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationBarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootToolbar;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * divider is typed as a plain View, so bind does no cast on it and accepts a view of any class
     * with that id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView firstAction;

    @NonNull
    public final ConstraintLayout navigationBarLayout;

    @NonNull
    public final AppCompatImageView secondAction;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * toolbar is the root view itself, not a child looked up by id, and is the same object as
     * rootToolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    private NavigationBarBinding(@NonNull Toolbar rootToolbar, @NonNull AppCompatImageView backButton,
            @NonNull View divider, @NonNull AppCompatImageView firstAction,
            @NonNull ConstraintLayout navigationBarLayout, @NonNull AppCompatImageView secondAction,
            @NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar) {
        this.rootToolbar = rootToolbar;
        this.backButton = backButton;
        this.divider = divider;
        this.firstAction = firstAction;
        this.navigationBarLayout = navigationBarLayout;
        this.secondAction = secondAction;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootToolbar;
    }

    @NonNull
    public static NavigationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this Toolbar root and not the parent. If
        // attaching is requested, it happens in the next step.
        View root = inflater.inflate(R.layout.layout_aha_navigation_bar, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationBarBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int ahaNavigationBarBackButton;
        // ahaNavigationBarBackButton holds each id in turn, starting with the back button's. After
        // a break, it is the id whose lookup failed.
        missingId: {
            ahaNavigationBarBackButton = R.id.ahaNavigationBarBackButton;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ahaNavigationBarBackButton);
            if (backButton == null) {
                break missingId;
            }

            ahaNavigationBarBackButton = R.id.ahaNavigationBarDivider;
            View divider = ViewBindings.findChildViewById(rootView, ahaNavigationBarBackButton);
            if (divider == null) {
                break missingId;
            }

            ahaNavigationBarBackButton = R.id.ahaNavigationBarFirstAction;
            AppCompatImageView firstAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ahaNavigationBarBackButton);
            if (firstAction == null) {
                break missingId;
            }

            ahaNavigationBarBackButton = R.id.ahaNavigationBarLayout;
            ConstraintLayout navigationBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ahaNavigationBarBackButton);
            if (navigationBarLayout == null) {
                break missingId;
            }

            ahaNavigationBarBackButton = R.id.ahaNavigationBarSecondAction;
            AppCompatImageView secondAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ahaNavigationBarBackButton);
            if (secondAction == null) {
                break missingId;
            }

            ahaNavigationBarBackButton = R.id.ahaNavigationBarTitle;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ahaNavigationBarBackButton);
            if (titleView == null) {
                break missingId;
            }

            // Taken from the root rather than by id, so there is nothing to check. A root that is
            // not a Toolbar throws ClassCastException here.
            Toolbar toolbar = (Toolbar) rootView;

            return new NavigationBarBinding((Toolbar) rootView, backButton, divider, firstAction,
                    navigationBarLayout, secondAction, titleView, toolbar);
        }
        // For example, if the back button is present but ahaNavigationBarDivider is missing, the
        // variable was last set to the divider's id, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(ahaNavigationBarBackButton);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
