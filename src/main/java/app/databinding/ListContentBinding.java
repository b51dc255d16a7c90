/*
 * Abstract data binding base for a list section that holds title and footer text views around a
 * RecyclerView. A concrete subclass passes the views it has already found to the protected
 * constructor. The constructor forwards the binding component, the root and the local field count
 * to ViewDataBinding and stores the three views as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  protected ListContentBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull AppCompatTextView footerText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
