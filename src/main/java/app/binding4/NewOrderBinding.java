package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrefen.userprebooking.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract binding for the new order screen. All view fields are final and set once in the
 * constructor.
 */
public abstract class NewOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final FloatingActionButton confirmFab;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * The bottom bar is a nested binding for an included layout, so its views are reached through
   * it.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The parameter order differs from the field order, with fab first. Callers must follow this
   * list, not the field declarations.
   */
  protected NewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, FrameLayout contentFrame, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView toolbarTitle, LinearLayout bottomSheet, FragmentContainerView navHost,
      FrameLayout mapFrame, FloatingActionButton confirmFab, LinearLayout summaryLayout,
      AppCompatTextView summaryText, BottomBarBinding bottomBar, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbarTitle = toolbarTitle;
    this.bottomSheet = bottomSheet;
    this.navHost = navHost;
    this.mapFrame = mapFrame;
    this.confirmFab = confirmFab;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.bottomBar = bottomBar;
    this.footerText = footerText;
    this.fab = fab;
  }

  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the new order layout; root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<NewOrderBinding>inflateInternal(inflater, R.layout.fragment_new_order, root, attachToRoot, component);
  }
}
