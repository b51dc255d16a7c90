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
 * Base for dialog_ei_avatar, the selfie guide sheet: the instruction image and the confirm button.
 */
public abstract class EiAvatarDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvInstruction;

    @NonNull
    public final com.garrefen.library.widget.AhaButton confirmBtn;

    protected EiAvatarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imvInstruction, com.garrefen.library.widget.AhaButton confirmBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvInstruction = imvInstruction;
        this.confirmBtn = confirmBtn;
    }

    @NonNull
    public static EiAvatarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ei_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
