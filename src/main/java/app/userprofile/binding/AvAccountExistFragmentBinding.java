package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;

/**
 * Base for fragment_av_account_exist: the message that calls the hotline when tapped, and the OK button.
 */
public abstract class AvAccountExistFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.garrefen.library.widget.HtmlTextView accountExistTxt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton okBtn;

    protected AvAccountExistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garrefen.library.widget.HtmlTextView accountExistTxt, androidx.appcompat.widget.AppCompatButton okBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountExistTxt = accountExistTxt;
        this.okBtn = okBtn;
    }

    @NonNull
    public static AvAccountExistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_av_account_exist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
