/*
 * Exposes the thirteen views of an order action item as public final fields: the root and action
 * containers, two frames, an icon, and text views for reuse, share, cancel, driver report and
 * status, value, hint and footer. Instances come from inflate, which inflates the item layout and
 * lets the data binding runtime build the concrete subclass that supplies these views through the
 * protected constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public abstract class OrderActionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView tvCancelOrder;

    @NonNull
    public final AppCompatTextView tvReuseOrder;

    @NonNull
    public final AppCompatTextView tvReportDriverPerf;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvDriverPerfStatus;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView tvShareOrder;

    /**
     * The parameter order differs from the field declaration order, and a subclass must pass views
     * in this parameter order. For example, swapping rootLayout and actionLayout, which are both
     * ConstraintLayout, would still compile but would bind the wrong views. The same holds for the
     * many AppCompatTextView arguments.
     */
    protected OrderActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, FrameLayout firstFrame, FrameLayout secondFrame,
            AppCompatImageView iconImage, ConstraintLayout actionLayout,
            AppCompatTextView tvReuseOrder, AppCompatTextView tvShareOrder,
            AppCompatTextView tvCancelOrder, AppCompatTextView valueText, AppCompatTextView tvReportDriverPerf,
            AppCompatTextView tvDriverPerfStatus, AppCompatTextView hintText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.firstFrame = firstFrame;
        this.iconImage = iconImage;
        this.tvCancelOrder = tvCancelOrder;
        this.tvReuseOrder = tvReuseOrder;
        this.tvReportDriverPerf = tvReportDriverPerf;
        this.secondFrame = secondFrame;
        this.rootLayout = rootLayout;
        this.tvDriverPerfStatus = tvDriverPerfStatus;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.tvShareOrder = tvShareOrder;
    }

    @NonNull
    public static OrderActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the global default component, so most callers need to pass only the
        // inflater, the parent and the attach flag.
        return OrderActionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the parent supplies only layout parameters,
        // and the caller has to add the view itself.
        return ViewDataBinding.<OrderActionBinding>inflateInternal(inflater, R.layout.item_order_action, root, attachToRoot, component);
    }
}
