package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

/**
 * Base for item_sub_category: one sub-category row, its name and its tick box.
 */
public abstract class SubCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    @NonNull
    public final android.widget.LinearLayout layout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTxt;

    protected SubCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkBox, android.widget.LinearLayout layout, androidx.appcompat.widget.AppCompatTextView nameTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.layout = layout;
        this.nameTxt = nameTxt;
    }

    @NonNull
    public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
