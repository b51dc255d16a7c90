/*
 * Declares the view references and bindable variables for an estimate fee header layout and leaves
 * the binding logic to a concrete subclass that implements the abstract setters. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding and then
 * stores every view reference it receives. layoutRouteStop is itself a nested binding for an
 * included layout rather than a single view. Callers push state in through setters such as
 * setFeeDetail, setLoading or setExpanded, and can read back only the service provider.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.ServiceProvider;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;
import com.google.android.flexbox.FlexboxLayout;

public abstract class EstimateFeeHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  /**
   * Marked nullable, unlike most views here, so callers must check it before use; the same holds
   * for divider, separator, divider1 and divider2.
   */
  @Nullable
  public final FlexboxLayout tagsLayout;

  @Nullable
  public final View divider;

  public final MotionLayout motionLayout;

  public final ConstraintLayout headerContainer;

  public final ConstraintLayout priceContainer;

  public final ConstraintLayout serviceContainer;

  public final ConstraintLayout providerContainer;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout detailContainer;

  public final AppCompatTextView titleText;

  public final AhaEditText noteInput;

  public final AppCompatImageView iconBack;

  public final AppCompatImageView iconClose;

  public final AppCompatImageView iconInfo;

  public final AppCompatImageView iconPromo;

  public final AppCompatImageView iconShare;

  public final AppCompatImageView iconCash;

  public final AppCompatImageView iconCard;

  public final AppCompatImageView iconWallet;

  public final AppCompatImageView iconCheck;

  public final AppCompatImageView iconArrow;

  public final AppCompatImageView iconAlert;

  /**
   * This is a child binding for an included route-stop layout, not a view; the views inside that
   * layout are reached through it.
   */
  public final ItemEstimateFeeRouteStopBinding layoutRouteStop;

  public final TextView feeText;

  public final TextView totalText;

  public final TextView discountText;

  public final RecyclerView serviceList;

  public final RecyclerView photoList;

  public final RecyclerView tagList;

  @Nullable
  public final View separator;

  public final AppCompatTextView labelBase;

  public final AppCompatTextView labelFee;

  public final AppCompatTextView labelDistance;

  public final AppCompatTextView labelTime;

  public final AppCompatTextView valueBase;

  public final AppCompatTextView valueFee;

  public final AppCompatTextView valueDistance;

  public final AppCompatTextView valueTime;

  public final AppCompatTextView valueTotal;

  public final AppCompatTextView valueDiscount;

  public final AppCompatTextView labelTotal;

  public final AppCompatTextView labelDiscount;

  public final AppCompatTextView labelNote;

  public final AppCompatTextView valueNote;

  public final AppCompatTextView labelCoupon;

  public final AppCompatTextView valueCoupon;

  public final LinearLayoutCompat bottomBar;

  public final AppCompatTextView buttonConfirm;

  public final AppCompatTextView buttonCancel;

  @Nullable
  public final View divider1;

  @Nullable
  public final View divider2;

  /**
   * The bindable variables below use boxed types such as Boolean and Integer, so each one can hold
   * null as well as a value.
   */
  @Bindable
  protected EstimateFeeFragment fragment;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected ServiceProvider serviceProvider;

  @Bindable
  protected EstimateFeeDetail feeDetail;

  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Integer position;

  @Bindable
  protected String note;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored unchanged, including nulls for the nullable ones.
   */
  protected EstimateFeeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FlexboxLayout tagsLayout, View divider, MotionLayout motionLayout,
      ConstraintLayout headerContainer, ConstraintLayout priceContainer,
      ConstraintLayout serviceContainer, ConstraintLayout providerContainer,
      ConstraintLayout footerContainer, ConstraintLayout detailContainer,
      AppCompatTextView titleText, AhaEditText noteInput, AppCompatImageView iconBack,
      AppCompatImageView iconClose, AppCompatImageView iconInfo, AppCompatImageView iconPromo,
      AppCompatImageView iconShare, AppCompatImageView iconCash, AppCompatImageView iconCard,
      AppCompatImageView iconWallet, AppCompatImageView iconCheck, AppCompatImageView iconArrow,
      AppCompatImageView iconAlert, ItemEstimateFeeRouteStopBinding layoutRouteStop, TextView feeText,
      TextView totalText, TextView discountText, RecyclerView serviceList, RecyclerView photoList,
      RecyclerView tagList, View separator, AppCompatTextView labelBase, AppCompatTextView labelFee,
      AppCompatTextView labelDistance, AppCompatTextView labelTime, AppCompatTextView valueBase,
      AppCompatTextView valueFee, AppCompatTextView valueDistance, AppCompatTextView valueTime,
      AppCompatTextView valueTotal, AppCompatTextView valueDiscount, AppCompatTextView labelTotal,
      AppCompatTextView labelDiscount, AppCompatTextView labelNote, AppCompatTextView valueNote,
      AppCompatTextView labelCoupon, AppCompatTextView valueCoupon,
      LinearLayoutCompat bottomBar, AppCompatTextView buttonConfirm,
      AppCompatTextView buttonCancel, View divider1, View divider2) {
    // The base constructor must run first so that the root and binding component are recorded
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tagsLayout = tagsLayout;
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.headerContainer = headerContainer;
    this.priceContainer = priceContainer;
    this.serviceContainer = serviceContainer;
    this.providerContainer = providerContainer;
    this.footerContainer = footerContainer;
    this.detailContainer = detailContainer;
    this.titleText = titleText;
    this.noteInput = noteInput;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.iconInfo = iconInfo;
    this.iconPromo = iconPromo;
    this.iconShare = iconShare;
    this.iconCash = iconCash;
    this.iconCard = iconCard;
    this.iconWallet = iconWallet;
    this.iconCheck = iconCheck;
    this.iconArrow = iconArrow;
    this.iconAlert = iconAlert;
    this.layoutRouteStop = layoutRouteStop;
    this.feeText = feeText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.serviceList = serviceList;
    this.photoList = photoList;
    this.tagList = tagList;
    this.separator = separator;
    this.labelBase = labelBase;
    this.labelFee = labelFee;
    this.labelDistance = labelDistance;
    this.labelTime = labelTime;
    this.valueBase = valueBase;
    this.valueFee = valueFee;
    this.valueDistance = valueDistance;
    this.valueTime = valueTime;
    this.valueTotal = valueTotal;
    this.valueDiscount = valueDiscount;
    this.labelTotal = labelTotal;
    this.labelDiscount = labelDiscount;
    this.labelNote = labelNote;
    this.valueNote = valueNote;
    this.labelCoupon = labelCoupon;
    this.valueCoupon = valueCoupon;
    this.bottomBar = bottomBar;
    this.buttonConfirm = buttonConfirm;
    this.buttonCancel = buttonCancel;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Every setter is abstract, so a concrete subclass decides how storing a value updates the
   * views.
   */
  public abstract void setFragment(EstimateFeeFragment fragment);

  public abstract void setLoading(Boolean loading);

  public abstract void setFeeDetail(EstimateFeeDetail feeDetail);

  public abstract void setExpanded(Boolean expanded);

  public abstract void setSelected(Boolean selected);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setNote(String note);

  public abstract void setServiceProvider(ServiceProvider serviceProvider);

  /**
   * This is the only getter in the class; it returns the protected field directly, which stays
   * null until a subclass assigns it.
   */
  public ServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  /**
   * Boxed Integer, so a null position can be passed in as well as a number.
   */
  public abstract void setPosition(Integer position);
}
