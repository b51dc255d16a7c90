/*
 * Abstract binding for the dialog_add_category layout that exposes its confirm button, category
 * name field and close icon as public final fields, each set once by the constructor. The static
 * inflate methods create the concrete binding, and the shorter overload fills in the library's
 * default binding component.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

public abstract class AddCategoryDialogBinding extends ViewDataBinding {

    public final com.garrefen.library.widget.AhaButton btnConfirm;
    public final com.garrefen.library.widget.AhaEditText edtCategoryName;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    protected AddCategoryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garrefen.library.widget.AhaButton btnConfirm
        , com.garrefen.library.widget.AhaEditText edtCategoryName
        , androidx.appcompat.widget.AppCompatImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.edtCategoryName = edtCategoryName;
        this.ivClose = ivClose;
    }

    public static AddCategoryDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddCategoryDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Passes the caller's parent and attach flag through, so the dialog can be inflated into
        // an existing container or left detached.
        return (AddCategoryDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_category, root, attachToRoot, bindingComponent);
    }
}
