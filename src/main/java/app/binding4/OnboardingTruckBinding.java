/*
 * Binds the truck onboarding layout: an action button, a floating close button, a page indicator
 * and a ViewPager2 under a LinearLayout root. The one-argument inflate passes a null parent and no
 * attachment. bind looks up four children by id and stops at the first missing one with a
 * NullPointerException naming it. contentLayout is not looked up but taken from the root itself,
 * so contentLayout and getRoot refer to the same view.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.userprebooking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Represents the UI component for Truck Onboarding
 */
public final class OnboardingTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private OnboardingTruckBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull FloatingActionButton closeButton,
      @NonNull CircleIndicator3 indicator, @NonNull LinearLayout contentLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardingTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the layout's root element are not applied
    // to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTruckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtn;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This is a cast of the root, not a child lookup, so id still holds R.id.indicator here. The
      // viewPager step overwrites it before its own check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as contentLayout.
      return new OnboardingTruckBinding((LinearLayout) rootView, actionButton, closeButton,
          indicator, contentLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
