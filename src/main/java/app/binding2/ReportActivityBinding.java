/*
 * Holds the views of a report screen in public final fields, each set once: an EditText, a
 * RecyclerView, a submit MaterialButton, a title TextView and a Toolbar. Both inflate methods
 * build the binding from activity_report with no parent and without attaching it, so the caller
 * has to place the returned root view itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;

public abstract class ReportActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText reportInput;
    @NonNull
    public final RecyclerView reasonList;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * A subclass passes views to this constructor by position, and they are stored without checks.
     */
    protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText reportInput
            , RecyclerView reasonList
            , MaterialButton submitButton
            , TextView titleText
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportInput = reportInput;
        this.reasonList = reasonList;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component, so callers of this overload need not pass
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root gets no layout parameters from a container, and because
        // attachToRoot is false the root view comes back unattached.
        return inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

}
