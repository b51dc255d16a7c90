/*
 * Declares the typed holder for the item_verify_user_type card. It exposes a title, subtitle and
 * value text, an icon, a content container, a Flexbox tags container and the CardView itself. A
 * subclass fills the seven views through the constructor in parameter order. The short inflate
 * forwards the default binding component, and the long one has ViewDataBinding.inflateInternal
 * inflate R.layout.item_verify_user_type and return the concrete binding.
 */
package app.userprofile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprofile.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemVerifyUserTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView subtitleTxt;

  @NonNull
  public final AppCompatTextView valueTxt;

  /**
   * Parameter order sets which mapped view goes to each field, and three of the arguments are
   * AppCompatTextView, so a wrong order still compiles but shows the texts in the wrong places.
   */
  protected ItemVerifyUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTxt, CardView cardView, FlexboxLayout tagsLayout,
      AppCompatImageView iconImg, LinearLayoutCompat contentLayout, AppCompatTextView subtitleTxt,
      AppCompatTextView valueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = titleTxt;
    this.cardView = cardView;
    this.tagsLayout = tagsLayout;
    this.iconImg = iconImg;
    this.contentLayout = contentLayout;
    this.subtitleTxt = subtitleTxt;
    this.valueTxt = valueTxt;
  }

  @NonNull
  public static ItemVerifyUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerifyUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root or root only provides layout
    // parameters.
    return ViewDataBinding.<ItemVerifyUserTypeBinding>inflateInternal(inflater, R.layout.item_verify_user_type, root, attachToRoot, component);
  }
}
