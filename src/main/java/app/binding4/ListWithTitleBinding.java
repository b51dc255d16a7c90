/*
 * Abstract data binding that holds a RecyclerView and a title text view from its layout. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and keeps
 * both views.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithTitleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    protected ListWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
