package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.CancelReasonHeaderBinding;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.userpostbooking.R;
import java.lang.Boolean;

/**
 * Cancel reason screen: the reasons list and the confirm and quick-action buttons.
 */
public abstract class ActivityCancelReasonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CancelReasonHeaderBinding listLayout;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final AhaButton cancelButton;

    @NonNull
    public final AhaButton confirmButton;

    @Nullable
    protected Boolean mCancelEnabled;

    protected ActivityCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText,
            CancelReasonHeaderBinding listLayout,
            RecyclerView reasonList,
            AhaButton cancelButton,
            AhaButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.reasonList = reasonList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setCancelEnabled(@Nullable Boolean cancelEnabled);

    @Nullable
    public Boolean getCancelEnabled() {
        return mCancelEnabled;
    }

    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCancelReasonBinding>inflateInternal(inflater, R.layout.activity_cancel_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCancelReasonBinding>inflateInternal(inflater, R.layout.activity_cancel_reason, null, false, component);
    }

    public static ActivityCancelReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCancelReasonBinding) bind(component, view, R.layout.activity_cancel_reason);
    }
}
