package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

/**
 * Data binding base for layout_truck_schedule, the truck order's schedule row: a clock icon, the
 * time label or value, the time status and an arrow. The layout-specific subclass
 * (TruckScheduleBindingImpl) implements the setters.
 */
public abstract class TruckScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout flTime;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView clockImage;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeLabelText;

  @NonNull
  public final AppCompatTextView timeValueText;

  @Bindable
  protected TruckHomeFragment mFragment;

  @Bindable
  protected String mTimeStatus;

  @Bindable
  protected String mTime;

  @Bindable
  protected Boolean mTimeVisible;

  @Bindable
  protected String mTimeLabel;

  @Bindable
  protected boolean mSelected;

  protected TruckScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flTime, AppCompatImageView arrowImage, AppCompatImageView clockImage,
      AppCompatTextView statusText, AppCompatTextView timeLabelText,
      AppCompatTextView timeValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTime = flTime;
    this.arrowImage = arrowImage;
    this.clockImage = clockImage;
    this.statusText = statusText;
    this.timeLabelText = timeLabelText;
    this.timeValueText = timeValueText;
  }

  public abstract void setFragment(@Nullable TruckHomeFragment fragment);

  public abstract void setTimeStatus(@Nullable String timeStatus);

  public abstract void setTime(@Nullable String time);

  public abstract void setTimeVisible(@Nullable Boolean timeVisible);

  public abstract void setTimeLabel(@Nullable String timeLabel);

  public abstract void setSelected(boolean selected);
}
