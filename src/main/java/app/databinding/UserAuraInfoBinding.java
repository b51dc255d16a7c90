package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.User;
import com.garrefen.user.profile.ProfileManagementFragment;
import com.garrefen.usercore.api.response.UserAuraWalletInfo;

/**
 * Base of the user aura info layout (layout_user_aura_info) binding: the views UserAuraInfoBindingImpl
 * binds and its three variables.
 */
public abstract class UserAuraInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView editImage;
    @NonNull
    public final AppCompatImageView levelImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final View vDivider;

    @Nullable
    protected ProfileManagementFragment mFragment;
    @Nullable
    protected User mUser;
    @Nullable
    protected UserAuraWalletInfo mWalletInfo;

    protected UserAuraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView avatarImage, AppCompatImageView editImage, AppCompatImageView levelImage,
            AppCompatTextView nameText, AppCompatTextView pointsText, AppCompatTextView rankText,
            AppCompatTextView balanceText, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.editImage = editImage;
        this.levelImage = levelImage;
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.rankText = rankText;
        this.balanceText = balanceText;
        this.vDivider = vDivider;
    }
}
