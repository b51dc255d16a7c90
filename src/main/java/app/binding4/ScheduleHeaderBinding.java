/*
 * Abstract data binding for item_schedule_header. It keeps an icon, a time text and a title text,
 * plus one bindable SameDayScheduleDTO variable whose setter is left to a subclass. Both inflate
 * overloads create the binding through ViewDataBinding.inflateInternal, and the shorter one passes
 * DataBindingUtil's default component.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.usercore.model.SameDayScheduleDTO;
import com.garrefen.userprebooking.R;

public abstract class ScheduleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected SameDayScheduleDTO schedule;

  protected ScheduleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView timeText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public abstract void setSchedule(@Nullable SameDayScheduleDTO schedule);

  public static ScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads go through the same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_schedule_header and returns the binding registered for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ScheduleHeaderBinding>inflateInternal(inflater, R.layout.item_schedule_header, root, attachToRoot, component);
  }
}
