/*
 * Binds the fragment_new_order_truck layout. inflate creates the views and passes the root to
 * bind. bind finds a RecyclerView list, a scroll-down button and a Toolbar by id and wraps them
 * together with the LinearLayout root. The first id that is not found stops the lookup and raises
 * a NullPointerException naming it, so a returned binding always holds all three views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrefen.userprebooking.R;

public final class FragmentNewOrderTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newOrderList;

  @NonNull
  public final AppCompatTextView scrollDownBtn;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNewOrderTruckBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newOrderList, @NonNull AppCompatTextView scrollDownBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.newOrderList = newOrderList;
    this.scrollDownBtn = scrollDownBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Attaching happens below, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_new_order_truck, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderTruckBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the missing view for
    // the exception below.
    missingId: {
      id = R.id.newOrderList;
      RecyclerView newOrderList = ViewBindings.findChildViewById(rootView, id);
      if (newOrderList == null) {
        break missingId;
      }

      id = R.id.scrollDownBtn;
      AppCompatTextView scrollDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentNewOrderTruckBinding((LinearLayout) rootView, newOrderList, scrollDownBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
