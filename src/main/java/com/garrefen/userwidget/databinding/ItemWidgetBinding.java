/*
 * Holds typed references to the views of the item_widget layout and builds them either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind, which looks up each required child by id and throws as soon as one is absent, so a
 * returned binding has every field set. The root view also serves as layoutItemWidget, so those
 * two fields refer to the same RelativeLayout.
 */
package com.garrefen.userwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.userwidget.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view Binding object class for the layout file item_widget.xml.
 * Provides direct references to all the views with an {@code id} element in the XML layout file.
 * Convenience methods are included for inflating and binding.
 */
public final class ItemWidgetBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; it is the same object as
   * layoutItemWidget.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvService;

  @NonNull
  public final RelativeLayout layoutItemWidget;

  @NonNull
  public final TextView tvFirstDropOff;

  @NonNull
  public final TextView tvMoreDropOff;

  @NonNull
  public final TextView tvStatus;

  private ItemWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvService,
      @NonNull RelativeLayout layoutItemWidget, @NonNull TextView tvFirstDropOff,
      @NonNull TextView tvMoreDropOff, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imvService = imvService;
    this.layoutItemWidget = layoutItemWidget;
    this.tvFirstDropOff = tvFirstDropOff;
    this.tvMoreDropOff = tvMoreDropOff;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root from it, while false keeps
    // root detached until the explicit addView below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; with the order imvService, tvFirstDropOff, tvMoreDropOff, tvStatus, a layout lacking
    // both tvFirstDropOff and tvStatus reports tvFirstDropOff.
    missingId: {
      id = R.id.imvService;
      ImageView imvService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvService == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself, so rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout layoutItemWidget = (RelativeLayout) rootView;

      id = R.id.tvFirstDropOff;
      TextView tvFirstDropOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDropOff == null) {
        break missingId;
      }

      id = R.id.tvMoreDropOff;
      TextView tvMoreDropOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDropOff == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemWidgetBinding((RelativeLayout) rootView, imvService, layoutItemWidget,
          tvFirstDropOff, tvMoreDropOff, tvStatus);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
