/*
 * Binds the schedule booking info dialog, exposing only its OK button and one nullable cancelable
 * variable. inflate loads the layout through the library, and setCancelable is left abstract for
 * the concrete subclass.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.userprebooking.R;

public abstract class ScheduleBookingInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final AhaButton btnOk;

  /**
   * Boxed Boolean, so null is a third state besides true and false.
   */
  protected Boolean mCancelable;

  protected ScheduleBookingInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AhaButton btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }

  public abstract void setCancelable(@Nullable Boolean cancelable);

  @NonNull
  public static ScheduleBookingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleBookingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.schedule_booking_info_dialog; the library creates the concrete subclass.
    return ViewDataBinding.<ScheduleBookingInfoDialogBinding>inflateInternal(inflater, R.layout.schedule_booking_info_dialog, root, attachToRoot, component);
  }
}
