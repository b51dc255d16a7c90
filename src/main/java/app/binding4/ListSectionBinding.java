/*
 * Declares the abstract data-binding holder for a section made of a LinearLayoutCompat root, a
 * title text view and a RecyclerView. It declares no bound variables, and a subclass must supply
 * the three views through the protected constructor.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootView, RecyclerView recyclerView, AppCompatTextView titleText) {
    // The base class takes the binding component, the inflated root and the count of observed
    // local fields before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
