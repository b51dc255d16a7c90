/*
 * Binding holder for item_stop_point_indicator_v2_ride_nw, exposing thirteen views of one stop
 * row: seven text views, a lead and a trail icon, a chip group, an indicator view, and top and
 * bottom dividers. The inflate overloads pass the layout id to the data-binding library. The
 * library creates the concrete subclass and hands each view to the protected constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;
import com.google.android.material.chip.ChipGroup;

public abstract class StopPointIndicatorRideNwBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addressLabel;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatTextView counterLabel;
    @NonNull
    public final AppCompatTextView detailLabel;
    @NonNull
    public final View indicator;
    @NonNull
    public final AppCompatImageView leadIcon;
    @NonNull
    public final AppCompatTextView noteLabel;
    @NonNull
    public final AppCompatTextView primaryLabel;
    @NonNull
    public final AppCompatTextView secondaryLabel;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView trailIcon;
    @NonNull
    public final View topDivider;

    /**
     * Views arrive by position in this order, which differs from the field declarations.
     * bottomDivider comes second, the two icons come before chipGroup, and topDivider comes before
     * the text labels. A subclass following the field order would put views in the wrong fields,
     * and same-typed neighbours such as leadIcon and trailIcon, or the seven text views, would not
     * fail a type check.
     */
    protected StopPointIndicatorRideNwBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView addressLabel
        , View bottomDivider
        , AppCompatImageView leadIcon
        , AppCompatImageView trailIcon
        , ChipGroup chipGroup
        , View indicator
        , View topDivider
        , AppCompatTextView counterLabel
        , AppCompatTextView detailLabel
        , AppCompatTextView noteLabel
        , AppCompatTextView primaryLabel
        , AppCompatTextView secondaryLabel
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.chipGroup = chipGroup;
        this.bottomDivider = bottomDivider;
        this.counterLabel = counterLabel;
        this.detailLabel = detailLabel;
        this.indicator = indicator;
        this.leadIcon = leadIcon;
        this.noteLabel = noteLabel;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.title = title;
        this.trailIcon = trailIcon;
        this.topDivider = topDivider;
    }
    @NonNull
    public static StopPointIndicatorRideNwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StopPointIndicatorRideNwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((StopPointIndicatorRideNwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_stop_point_indicator_v2_ride_nw, root, attachToRoot, component));
    }
}
