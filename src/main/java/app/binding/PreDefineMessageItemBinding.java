/*
 * Binds the chat_pre_define_message_item layout, a LinearLayout holding a header text and a body
 * text. inflate builds the item and calls bind, which looks up headerTxt and then text. A binding
 * is returned only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.library.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreDefineMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView textView;

  private PreDefineMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreDefineMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the item is returned detached; with true it is added to parent,
    // which then cannot be null.
    View root = inflater.inflate(R.layout.chat_pre_define_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreDefineMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerTxt;
      TextView headerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // If headerTxt is missing, the block exits before this lookup, so the exception reports
      // headerTxt even when text is missing too.
      id = R.id.text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView has to be the layout's LinearLayout root for this cast.
      return new PreDefineMessageItemBinding((LinearLayout) rootView, headerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
