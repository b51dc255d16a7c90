package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrefen.library.widget.AhaToolbar;
import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;

/**
 * Tip screen: amount choices, message for the driver and the send button.
 */
public abstract class ActivityTipBinding extends ViewDataBinding {

    @NonNull
    public final AhaToolbar toolbar;

    @NonNull
    public final AppCompatImageView imvDriver;

    @NonNull
    public final RadioGroup rdgTipType;

    @NonNull
    public final RecyclerView rcvMoney;

    @NonNull
    public final LinearLayout layoutTipOrderValue;

    @NonNull
    public final RecyclerView rcvOrderValue;

    @NonNull
    public final AppCompatTextView tvTipMoneyTitle;

    @NonNull
    public final AppCompatTextView tvTipMoneyValue;

    @NonNull
    public final AppCompatEditText edtMessageForDriver;

    @NonNull
    public final AppCompatTextView tipNoteMsgTxt;

    @NonNull
    public final MaterialButton btnSendTip;

    protected ActivityTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AhaToolbar toolbar,
            AppCompatImageView imvDriver,
            RadioGroup rdgTipType,
            RecyclerView rcvMoney,
            LinearLayout layoutTipOrderValue,
            RecyclerView rcvOrderValue,
            AppCompatTextView tvTipMoneyTitle,
            AppCompatTextView tvTipMoneyValue,
            AppCompatEditText edtMessageForDriver,
            AppCompatTextView tipNoteMsgTxt,
            MaterialButton btnSendTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.imvDriver = imvDriver;
        this.rdgTipType = rdgTipType;
        this.rcvMoney = rcvMoney;
        this.layoutTipOrderValue = layoutTipOrderValue;
        this.rcvOrderValue = rcvOrderValue;
        this.tvTipMoneyTitle = tvTipMoneyTitle;
        this.tvTipMoneyValue = tvTipMoneyValue;
        this.edtMessageForDriver = edtMessageForDriver;
        this.tipNoteMsgTxt = tipNoteMsgTxt;
        this.btnSendTip = btnSendTip;
    }

    @NonNull
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTipBinding>inflateInternal(inflater, R.layout.activity_tip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTipBinding>inflateInternal(inflater, R.layout.activity_tip, null, false, component);
    }

    public static ActivityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTipBinding) bind(component, view, R.layout.activity_tip);
    }
}
