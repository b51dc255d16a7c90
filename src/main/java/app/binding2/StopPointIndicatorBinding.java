/*
 * Holds the eleven views of a stop point indicator item: a chip group, left and right icons, a
 * count text, and text views for label, indicator, title, subtitle, time, status and note. inflate
 * builds the item through the data binding runtime. The concrete subclass hands its views to the
 * protected constructor, which stores each in a public final field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;
import com.google.android.material.chip.ChipGroup;

public abstract class StopPointIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;

    /**
     * countText is a plain TextView, while the other text fields are AppCompatTextView.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatTextView indicatorText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Seven AppCompatTextView and two AppCompatImageView arguments share types, so only their
     * position decides which field each one fills. labelText comes first, leftIcon comes before
     * rightIcon, and noteText comes last.
     */
    protected StopPointIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView labelText, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            ChipGroup chipGroup, AppCompatTextView indicatorText, TextView countText,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView timeText, AppCompatTextView statusText, AppCompatTextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.chipGroup = chipGroup;
        this.indicatorText = indicatorText;
        this.countText = countText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    @NonNull
    public static StopPointIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the global default component to the deprecated overload.
        return StopPointIndicatorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StopPointIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent root supplies layout parameters, and it receives the view only when
        // attachToRoot is true.
        return ViewDataBinding.<StopPointIndicatorBinding>inflateInternal(inflater, R.layout.item_stop_point_indicator_v2, root, attachToRoot, component);
    }
}
