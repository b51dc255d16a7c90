package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of the home menu's binding: its one view, the RecyclerView of menu entries.
 */
public abstract class VoucherMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected VoucherMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
