/*
 * Abstract data binding for one schedule time frame row, holding three text views and four
 * bindable inputs: hours, checked, label and subtitle. A concrete subclass implements the setters
 * and the bind pass, and inflate obtains it through the data binding library for
 * item_schedule_time_frame.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

public abstract class ItemScheduleTimeFrameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * Boxed types let each input stay null until it is set.
   */
  @Bindable
  protected Double hours;

  @Bindable
  protected Boolean checked;

  @Bindable
  protected String label;

  @Bindable
  protected String subtitle;

  protected ItemScheduleTimeFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView startText, AppCompatTextView endText,
      AppCompatTextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startText = startText;
    this.endText = endText;
    this.durationText = durationText;
  }

  public abstract void setHours(@Nullable Double hours);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setLabel(@Nullable String label);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate the
   * same layout.
   */
  @NonNull
  public static ItemScheduleTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is passed through, so when it is true the inflated row is added to root.
   */
  @NonNull
  @Deprecated
  public static ItemScheduleTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleTimeFrameBinding>inflateInternal(inflater, R.layout.item_schedule_time_frame, root, attachToRoot, component);
  }
}
