/*
 * Binds the top-up screen's layout to typed view fields plus a private root. inflate creates the
 * tree without attaching it, then bind looks up every required child by id in a fixed order inside
 * a labeled block. The first lookup that finds nothing breaks out, and its id becomes a resource
 * name in the exception message. A successful bind passes every view to the private constructor,
 * so a binding either holds all of its views or is never created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VnpayTopUpBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind passes the same cast view as rootContainer.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView amountTxt;

  /**
   * doneBtn, downLoadTxt and shareTxt are typed AhaButton, so the views under those ids must be
   * AhaButton instances, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AhaButton doneBtn;

  @NonNull
  public final AhaButton downLoadTxt;

  @NonNull
  public final LinearLayoutCompat expiredTimeLayout;

  @NonNull
  public final AppCompatTextView expiredTimeTxt;

  @NonNull
  public final LinearLayoutCompat mainAccountLayout;

  @NonNull
  public final AppCompatTextView mainAccountTxt;

  @NonNull
  public final AppCompatTextView nameTxt;

  @NonNull
  public final AppCompatTextView phoneTxt;

  @NonNull
  public final AppCompatImageView qrCodeImg;

  @NonNull
  public final AppCompatTextView qrExpiredMsgTxt;

  @NonNull
  public final AppCompatImageView qrIconImg;

  @NonNull
  public final CardView qrInfoLayout;

  @NonNull
  public final CardView qrLayout;

  /**
   * Typed LinearLayoutCompat, so bind expects that container class under this id.
   */
  @NonNull
  public final LinearLayoutCompat refreshQrBtn;

  @NonNull
  public final AppCompatImageView refreshQrImg;

  @NonNull
  public final AppCompatTextView refreshQrTxt;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final AhaButton shareTxt;

  /**
   * A platform LinearLayout, unlike the LinearLayoutCompat layouts here; bind's assignment needs
   * that exact class.
   */
  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final AppCompatTextView successMessageTxt;

  @NonNull
  public final AppCompatTextView supportedBanksTxt;

  @NonNull
  public final AppCompatTextView titleTxt;

  /**
   * The library's AhaNavigationBar, not an androidx Toolbar.
   */
  @NonNull
  public final AhaNavigationBar toolbar;

  @NonNull
  public final LinearLayoutCompat topUpDetailLayout;

  @NonNull
  public final AppCompatTextView topUpDetailTxt;

  @NonNull
  public final AppCompatTextView topUpTimeTxt;

  @NonNull
  public final LinearLayoutCompat userInfoLayout;

  /**
   * Arguments are positional and mostly share a type. Swapping two AppCompatTextView arguments
   * compiles but wires the wrong views, so the order must match bind's call.
   */
  private VnpayTopUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView amountTxt, @NonNull AhaButton doneBtn,
      @NonNull AhaButton downLoadTxt, @NonNull LinearLayoutCompat expiredTimeLayout,
      @NonNull AppCompatTextView expiredTimeTxt, @NonNull LinearLayoutCompat mainAccountLayout,
      @NonNull AppCompatTextView mainAccountTxt, @NonNull AppCompatTextView nameTxt,
      @NonNull AppCompatTextView phoneTxt, @NonNull AppCompatImageView qrCodeImg,
      @NonNull AppCompatTextView qrExpiredMsgTxt, @NonNull AppCompatImageView qrIconImg,
      @NonNull CardView qrInfoLayout, @NonNull CardView qrLayout,
      @NonNull LinearLayoutCompat refreshQrBtn, @NonNull AppCompatImageView refreshQrImg,
      @NonNull AppCompatTextView refreshQrTxt, @NonNull LinearLayoutCompat rootContainer,
      @NonNull AhaButton shareTxt, @NonNull LinearLayout successLayout,
      @NonNull AppCompatTextView successMessageTxt, @NonNull AppCompatTextView supportedBanksTxt,
      @NonNull AppCompatTextView titleTxt, @NonNull AhaNavigationBar toolbar,
      @NonNull LinearLayoutCompat topUpDetailLayout, @NonNull AppCompatTextView topUpDetailTxt,
      @NonNull AppCompatTextView topUpTimeTxt, @NonNull LinearLayoutCompat userInfoLayout) {
    // Every field is assigned once here, and nothing else in this class changes them.
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.doneBtn = doneBtn;
    this.downLoadTxt = downLoadTxt;
    this.expiredTimeLayout = expiredTimeLayout;
    this.expiredTimeTxt = expiredTimeTxt;
    this.mainAccountLayout = mainAccountLayout;
    this.mainAccountTxt = mainAccountTxt;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.qrCodeImg = qrCodeImg;
    this.qrExpiredMsgTxt = qrExpiredMsgTxt;
    this.qrIconImg = qrIconImg;
    this.qrInfoLayout = qrInfoLayout;
    this.qrLayout = qrLayout;
    this.refreshQrBtn = refreshQrBtn;
    this.refreshQrImg = refreshQrImg;
    this.refreshQrTxt = refreshQrTxt;
    this.rootContainer = rootContainer;
    this.shareTxt = shareTxt;
    this.successLayout = successLayout;
    this.successMessageTxt = successMessageTxt;
    this.supportedBanksTxt = supportedBanksTxt;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
    this.topUpDetailLayout = topUpDetailLayout;
    this.topUpDetailTxt = topUpDetailTxt;
    this.topUpTimeTxt = topUpTimeTxt;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VnpayTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VnpayTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The root joins parent only when attachToParent
    // is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vnpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VnpayTopUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so breaking out leaves the id of the first
    // missing view in the order written here. For example, a tree missing only qrLayout and
    // toolbar reports qrLayout.
    missingId: {
      id = R.id.amountTxt;
      // findChildViewById searches only below the root and returns a generic type. A view of the
      // wrong class under this id therefore throws ClassCastException here instead of breaking
      // out.
      AppCompatTextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      // Each later lookup repeats the same pattern. A new required view needs one such step, plus
      // a matching constructor parameter and field.
      id = R.id.doneBtn;
      AhaButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.downLoadTxt;
      AhaButton downLoadTxt = ViewBindings.findChildViewById(rootView, id);
      if (downLoadTxt == null) {
        break missingId;
      }

      id = R.id.expiredTimeLayout;
      LinearLayoutCompat expiredTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeLayout == null) {
        break missingId;
      }

      id = R.id.expiredTimeTxt;
      AppCompatTextView expiredTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeTxt == null) {
        break missingId;
      }

      id = R.id.mainAccountLayout;
      LinearLayoutCompat mainAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountLayout == null) {
        break missingId;
      }

      id = R.id.mainAccountTxt;
      AppCompatTextView mainAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountTxt == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      AppCompatTextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      AppCompatTextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.qrCodeImg;
      AppCompatImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qrExpiredMsgTxt;
      AppCompatTextView qrExpiredMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (qrExpiredMsgTxt == null) {
        break missingId;
      }

      id = R.id.qrIconImg;
      AppCompatImageView qrIconImg = ViewBindings.findChildViewById(rootView, id);
      if (qrIconImg == null) {
        break missingId;
      }

      id = R.id.qrInfoLayout;
      CardView qrInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrInfoLayout == null) {
        break missingId;
      }

      id = R.id.qrLayout;
      CardView qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.refreshQrBtn;
      LinearLayoutCompat refreshQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrBtn == null) {
        break missingId;
      }

      id = R.id.refreshQrImg;
      AppCompatImageView refreshQrImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrImg == null) {
        break missingId;
      }

      id = R.id.refreshQrTxt;
      AppCompatTextView refreshQrTxt = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrTxt == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById never matches the root
      // itself; a root of another class throws ClassCastException here.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.shareTxt;
      AhaButton shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.successMessageTxt;
      AppCompatTextView successMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTxt == null) {
        break missingId;
      }

      id = R.id.supportedBanksTxt;
      AppCompatTextView supportedBanksTxt = ViewBindings.findChildViewById(rootView, id);
      if (supportedBanksTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      AppCompatTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AhaNavigationBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topUpDetailLayout;
      LinearLayoutCompat topUpDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpDetailLayout == null) {
        break missingId;
      }

      id = R.id.topUpDetailTxt;
      AppCompatTextView topUpDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (topUpDetailTxt == null) {
        break missingId;
      }

      id = R.id.topUpTimeTxt;
      AppCompatTextView topUpTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (topUpTimeTxt == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayoutCompat userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The argument order must follow the
      // constructor's parameter list.
      return new VnpayTopUpBinding((LinearLayoutCompat) rootView, amountTxt, doneBtn, downLoadTxt,
          expiredTimeLayout, expiredTimeTxt, mainAccountLayout, mainAccountTxt, nameTxt, phoneTxt,
          qrCodeImg, qrExpiredMsgTxt, qrIconImg, qrInfoLayout, qrLayout, refreshQrBtn, refreshQrImg,
          refreshQrTxt, rootContainer, shareTxt, successLayout, successMessageTxt,
          supportedBanksTxt, titleTxt, toolbar, topUpDetailLayout, topUpDetailTxt, topUpTimeTxt,
          userInfoLayout);
    }
    // getResourceName returns a package:type/entry string, so a missing topUpTimeTxt gives a
    // message ending in id/topUpTimeTxt. It throws Resources.NotFoundException itself if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind throws instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
