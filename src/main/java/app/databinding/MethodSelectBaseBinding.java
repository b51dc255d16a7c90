package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the change-default-payment-method sheet binding (bottomsheet_change_default_payment_method):
 * the views MethodSelectBinding finds by id.
 */
public abstract class MethodSelectBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnConfirm;
    @NonNull
    public final RecyclerView rvMethods;
    @NonNull
    public final AppCompatTextView tvTitle;

    protected MethodSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnConfirm, RecyclerView rvMethods, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.rvMethods = rvMethods;
        this.tvTitle = tvTitle;
    }
}
