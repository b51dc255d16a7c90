/*
 * Abstract data binding for a same-day schedule popup with a confirm button, a close icon, a
 * title, a divider, an empty-state layout and two lists. It holds two bindable values, a count and
 * a selected flag, and declares only setCount as abstract. Instances come from inflate through the
 * data binding library, and a subclass implements the setters and the binding pass.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class PopupSameDayScheduleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.garrefen.library.widget.AhaButton btnConfirm;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    /**
     * Shown in place of the time list when there is nothing to list; the implementation toggles it
     * from mCount.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat emptyLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTimeList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTimeHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * A boxed Integer that may be null. The implementation unboxes null to 0 through safeUnbox, so
     * an unset count behaves like zero.
     */
    protected java.lang.Integer mCount;

    /**
     * Has no abstract setter here; a subclass supplies setSelected itself.
     */
    protected java.lang.Boolean mSelected;

    /**
     * The subclass must pass the views in exactly this order, because each is assigned to the
     * field of the same position.
     */
    protected PopupSameDayScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garrefen.library.widget.AhaButton btnConfirm
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.LinearLayoutCompat emptyLayout
        , androidx.recyclerview.widget.RecyclerView rvTimeList
        , androidx.recyclerview.widget.RecyclerView rvTimeHeader
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.container = container;
        this.divider = divider;
        this.ivClose = ivClose;
        this.emptyLayout = emptyLayout;
        this.rvTimeList = rvTimeList;
        this.rvTimeHeader = rvTimeHeader;
        this.tvTitle = tvTitle;
    }

    public abstract void setCount(@Nullable java.lang.Integer count);

    @NonNull
    public static PopupSameDayScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupSameDayScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds from popup_sameday_schedule; the library chooses the concrete object returned.
        return ViewDataBinding.<PopupSameDayScheduleBinding>inflateInternal(inflater, R.layout.popup_sameday_schedule, root, attachToRoot, component);
    }
}
