package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.library.widget.HtmlTextView;
import com.garrefen.userpostbooking.R;

/**
 * Tip given to the driver, or an offer to tip.
 */
public abstract class ItemTipInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final AppCompatTextView tipHeaderTxt;

    @NonNull
    public final HtmlTextView tipContentTxt;

    @NonNull
    public final AppCompatTextView tipBtn;

    protected ItemTipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout tipLayout,
            AppCompatTextView tipHeaderTxt,
            HtmlTextView tipContentTxt,
            AppCompatTextView tipBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipLayout = tipLayout;
        this.tipHeaderTxt = tipHeaderTxt;
        this.tipContentTxt = tipContentTxt;
        this.tipBtn = tipBtn;
    }

    @NonNull
    public static ItemTipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTipInfoBinding>inflateInternal(inflater, R.layout.item_tip_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTipInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTipInfoBinding>inflateInternal(inflater, R.layout.item_tip_info, null, false, component);
    }

    public static ItemTipInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTipInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTipInfoBinding) bind(component, view, R.layout.item_tip_info);
    }
}
