/*
 * Holds typed references to the views of the activity_components layout, whose root is a
 * ScrollView. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or call bind on a view tree they already have. bind looks up each required
 * child by resource id in a fixed order. It builds the holder only when all twenty-four children
 * are found, and otherwise throws naming the first missing id. Every field is final and set once
 * in the private constructor, so one binding always refers to a single view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrefen.library.R;
import com.garrefen.library.widget_v1.AhaAlert;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.library.widget_v1.AhaPillHeader;
import com.garrefen.library.widget_v1.AhaStepper;
import com.garrefen.library.widget_v1.AhaTextLink;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once construction succeeds, so callers can use the views without
 * null checks.
 */
public final class ActivityComponentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AhaAlert ahaAlert;

  @NonNull
  public final AppCompatTextView ahaEditText;

  @NonNull
  public final AhaNavigationBar ahaNavigationBar;

  @NonNull
  public final AhaPillHeader ahaPillHeader;

  @NonNull
  public final AhaPillHeader ahaPillHeaderIncludeLeadingIcon;

  /**
   * The sixteen pop-up buttons are numbered 1 to 16. Fields, constructor parameters and lookups
   * list them in text order, so 10 to 16 come before 2.
   */
  @NonNull
  public final Button ahaPopUp1;

  @NonNull
  public final Button ahaPopUp10;

  @NonNull
  public final Button ahaPopUp11;

  @NonNull
  public final Button ahaPopUp12;

  @NonNull
  public final Button ahaPopUp13;

  @NonNull
  public final Button ahaPopUp14;

  @NonNull
  public final Button ahaPopUp15;

  @NonNull
  public final Button ahaPopUp16;

  @NonNull
  public final Button ahaPopUp2;

  @NonNull
  public final Button ahaPopUp3;

  @NonNull
  public final Button ahaPopUp4;

  @NonNull
  public final Button ahaPopUp5;

  @NonNull
  public final Button ahaPopUp6;

  @NonNull
  public final Button ahaPopUp7;

  @NonNull
  public final Button ahaPopUp8;

  @NonNull
  public final Button ahaPopUp9;

  @NonNull
  public final AhaStepper ahaStepper;

  @NonNull
  public final AhaTextLink ahaTextLink;

  @NonNull
  public final Button btnOpenComponentComposeScreen;

  /**
   * Private so instances come only from bind, which has already rejected any null view. Most
   * parameters share the Button type, so an argument order that differs from the call in bind
   * would still compile but bind the wrong buttons.
   */
  private ActivityComponentsBinding(@NonNull ScrollView rootView, @NonNull AhaAlert ahaAlert,
      @NonNull AppCompatTextView ahaEditText, @NonNull AhaNavigationBar ahaNavigationBar,
      @NonNull AhaPillHeader ahaPillHeader, @NonNull AhaPillHeader ahaPillHeaderIncludeLeadingIcon,
      @NonNull Button ahaPopUp1, @NonNull Button ahaPopUp10, @NonNull Button ahaPopUp11,
      @NonNull Button ahaPopUp12, @NonNull Button ahaPopUp13, @NonNull Button ahaPopUp14,
      @NonNull Button ahaPopUp15, @NonNull Button ahaPopUp16, @NonNull Button ahaPopUp2,
      @NonNull Button ahaPopUp3, @NonNull Button ahaPopUp4, @NonNull Button ahaPopUp5,
      @NonNull Button ahaPopUp6, @NonNull Button ahaPopUp7, @NonNull Button ahaPopUp8,
      @NonNull Button ahaPopUp9, @NonNull AhaStepper ahaStepper, @NonNull AhaTextLink ahaTextLink,
      @NonNull Button btnOpenComponentComposeScreen) {
    this.rootView = rootView;
    this.ahaAlert = ahaAlert;
    this.ahaEditText = ahaEditText;
    this.ahaNavigationBar = ahaNavigationBar;
    this.ahaPillHeader = ahaPillHeader;
    this.ahaPillHeaderIncludeLeadingIcon = ahaPillHeaderIncludeLeadingIcon;
    this.ahaPopUp1 = ahaPopUp1;
    this.ahaPopUp10 = ahaPopUp10;
    this.ahaPopUp11 = ahaPopUp11;
    this.ahaPopUp12 = ahaPopUp12;
    this.ahaPopUp13 = ahaPopUp13;
    this.ahaPopUp14 = ahaPopUp14;
    this.ahaPopUp15 = ahaPopUp15;
    this.ahaPopUp16 = ahaPopUp16;
    this.ahaPopUp2 = ahaPopUp2;
    this.ahaPopUp3 = ahaPopUp3;
    this.ahaPopUp4 = ahaPopUp4;
    this.ahaPopUp5 = ahaPopUp5;
    this.ahaPopUp6 = ahaPopUp6;
    this.ahaPopUp7 = ahaPopUp7;
    this.ahaPopUp8 = ahaPopUp8;
    this.ahaPopUp9 = ahaPopUp9;
    this.ahaStepper = ahaStepper;
    this.ahaTextLink = ahaTextLink;
    this.btnOpenComponentComposeScreen = btnOpenComponentComposeScreen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind received, cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false and the view is added by hand below, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityComponentsBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's resource id.
    int id;
    // Labelled block: each lookup that returns null breaks out past the return to the throw below,
    // so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.ahaAlert;
      // findChildViewById searches the tree under rootView. If a view with this id exists but has
      // another type, the cast throws ClassCastException instead.
      AhaAlert ahaAlert = (AhaAlert) ViewBindings.findChildViewById(rootView, id);
      if (ahaAlert == null) {
        break missingId;
      }

      id = R.id.ahaEditText;
      AppCompatTextView ahaEditText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ahaEditText == null) {
        break missingId;
      }

      id = R.id.ahaNavigationBar;
      AhaNavigationBar ahaNavigationBar = (AhaNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (ahaNavigationBar == null) {
        break missingId;
      }

      id = R.id.ahaPillHeader;
      AhaPillHeader ahaPillHeader = (AhaPillHeader) ViewBindings.findChildViewById(rootView, id);
      if (ahaPillHeader == null) {
        break missingId;
      }

      id = R.id.ahaPillHeaderIncludeLeadingIcon;
      AhaPillHeader ahaPillHeaderIncludeLeadingIcon = (AhaPillHeader) ViewBindings.findChildViewById(rootView, id);
      if (ahaPillHeaderIncludeLeadingIcon == null) {
        break missingId;
      }

      id = R.id.ahaPopUp1;
      Button ahaPopUp1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp1 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp10;
      Button ahaPopUp10 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp10 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp11;
      Button ahaPopUp11 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp11 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp12;
      Button ahaPopUp12 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp12 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp13;
      Button ahaPopUp13 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp13 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp14;
      Button ahaPopUp14 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp14 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp15;
      Button ahaPopUp15 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp15 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp16;
      Button ahaPopUp16 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp16 == null) {
        break missingId;
      }

      // Lookups run in the order written, so when both ahaPopUp2 and ahaPopUp10 are absent the
      // error names ahaPopUp10, because it is checked first.
      id = R.id.ahaPopUp2;
      Button ahaPopUp2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp2 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp3;
      Button ahaPopUp3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp3 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp4;
      Button ahaPopUp4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp4 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp5;
      Button ahaPopUp5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp5 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp6;
      Button ahaPopUp6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp6 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp7;
      Button ahaPopUp7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp7 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp8;
      Button ahaPopUp8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp8 == null) {
        break missingId;
      }

      id = R.id.ahaPopUp9;
      Button ahaPopUp9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ahaPopUp9 == null) {
        break missingId;
      }

      id = R.id.ahaStepper;
      AhaStepper ahaStepper = (AhaStepper) ViewBindings.findChildViewById(rootView, id);
      if (ahaStepper == null) {
        break missingId;
      }

      id = R.id.ahaTextLink;
      AhaTextLink ahaTextLink = (AhaTextLink) ViewBindings.findChildViewById(rootView, id);
      if (ahaTextLink == null) {
        break missingId;
      }

      id = R.id.btnOpenComponentComposeScreen;
      Button btnOpenComponentComposeScreen = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenComponentComposeScreen == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. Passing bind any other root throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityComponentsBinding((ScrollView) rootView, ahaAlert, ahaEditText,
          ahaNavigationBar, ahaPillHeader, ahaPillHeaderIncludeLeadingIcon, ahaPopUp1, ahaPopUp10,
          ahaPopUp11, ahaPopUp12, ahaPopUp13, ahaPopUp14, ahaPopUp15, ahaPopUp16, ahaPopUp2,
          ahaPopUp3, ahaPopUp4, ahaPopUp5, ahaPopUp6, ahaPopUp7, ahaPopUp8, ahaPopUp9, ahaStepper,
          ahaTextLink, btnOpenComponentComposeScreen);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example one
    // ending in id/ahaStepper, so the message identifies the view. It is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
