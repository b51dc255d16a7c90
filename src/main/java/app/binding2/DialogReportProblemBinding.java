package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrefen.userpostbooking.R;

/**
 * Choice of the kind of problem to report.
 */
public abstract class DialogReportProblemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView notWorkingProblem;

    @NonNull
    public final AppCompatTextView wrongProblem;

    @NonNull
    public final AppCompatTextView generalProblem;

    protected DialogReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView notWorkingProblem,
            AppCompatTextView wrongProblem,
            AppCompatTextView generalProblem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notWorkingProblem = notWorkingProblem;
        this.wrongProblem = wrongProblem;
        this.generalProblem = generalProblem;
    }

    @NonNull
    public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogReportProblemBinding>inflateInternal(inflater, R.layout.dialog_report_problem, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReportProblemBinding>inflateInternal(inflater, R.layout.dialog_report_problem, null, false, component);
    }

    public static DialogReportProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReportProblemBinding) bind(component, view, R.layout.dialog_report_problem);
    }
}
