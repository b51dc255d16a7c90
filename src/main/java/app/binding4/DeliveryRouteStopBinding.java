/*
 * Binds one route stop into a card: the stop's contact label and split address fill two text
 * views, and whether the contact label is present picks both the info area's size resource and the
 * subtitle's setVisible flag. Setters store a variable, set its dirty bit and request a rebind;
 * executeBindings later reads and clears the bits and updates only the views tied to them. Each
 * click listener reads the fragment field at click time, so a fragment change needs no view
 * update.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.userprebooking.BR;
import app.util2.DataUtilsKt;

import com.garrefen.library.model.RouteStop;
import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.delivery.DeliveryHomeFragment;

/**
 * Binding for one route stop. Its two click areas report through OnClickListener.Listener with source ids 1
 * and 2.
 */
public class DeliveryRouteStopBinding extends DeliveryRouteBinding implements OnClickListener.Listener {
  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 5 to 7 of the bindings array are views found by id alone; slots 0 to 4 are the bound
   * views, found by their layout tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPickUp, 5);
    sViewsWithIds.put(R.id.ivDropOff, 6);
    sViewsWithIds.put(R.id.tvDropOff, 7);
  }

  @NonNull
  private final View.OnClickListener firstClickListener;

  @NonNull
  private final View.OnClickListener secondClickListener;

  /**
   * Source ids come from the two OnClickListener instances built in the constructor; any other id
   * matches no case and does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
    switch(sourceId) {
      // infoLayout carries listener 1, so a tap there selects stop index 0; with no fragment set
      // the click is dropped.
      case  1: {
        // fragment
        final DeliveryHomeFragment fragmentJavaLangObjectNull = fragment;
        // fragment != null
        final boolean fragmentJavaLangObjectNullBoolean = fragmentJavaLangObjectNull != null;
        if (fragmentJavaLangObjectNullBoolean) {
          // fragment.selectStopAt(0)
          fragmentJavaLangObjectNull.selectStopAt(0);
        }
        break;
      }
      // containerLayout carries listener 2, so a tap there selects stop index 1.
      case  2: {
        // fragment
        final DeliveryHomeFragment fragmentJavaLangObjectNull = fragment;
        // fragment != null
        final boolean fragmentJavaLangObjectNullBoolean = fragmentJavaLangObjectNull != null;
        if (fragmentJavaLangObjectNullBoolean) {
          // fragment.selectStopAt(1)
          fragmentJavaLangObjectNull.selectStopAt(1);
        }
        break;
      }
    }
  }

  public DeliveryRouteStopBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Eight slots cover indices 0 to 7, the range used by the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DeliveryRouteStopBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Zero local fields means no observable object is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.garrefen.userwidget.TypeWriterTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the layout tags that were used to find the bound views during mapping.
    this.containerLayout.setTag(null);
    this.infoLayout.setTag(null);
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new OnClickListener(this, 1);
    secondClickListener = new OnClickListener(this, 2);
    // Queues the first full bind and replaces the all-ones starting value of mDirtyFlags with just
    // the full-rebind bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; any pending per-variable bits are covered anyway, because
        // each mask tested in executeBindings (0x6 and 0x4) includes 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so the caller can tell the variable was
    // not taken.
    if (BR.fragment == variableId) {
      setFragment((DeliveryHomeFragment) variable);
    }
    else if (BR.routeStop == variableId) {
      setRouteStop((RouteStop) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setFragment(@Nullable final DeliveryHomeFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      // No mask in executeBindings tests 0x1; this bit only makes hasPendingBindings report true
      // until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setRouteStop(@Nullable final RouteStop routeStop) {
    this.routeStop = routeStop;
    synchronized(this) {
      // Bit 0x2 lies inside mask 0x6, so the next pass recomputes the title, subtitle, size and
      // visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.routeStop);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    final RouteStop routeStop = this.routeStop;
    String contactInfo = null;
    boolean contactInfoJavaLangObjectNullBoolean = false;
    kotlin.Pair<String, String> parsedAddr = null;
    String addressLabel = null;
    float remainingQuantityView = 0f;

    // Runs on a route stop change or a full rebind (0x2 | 0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      contactInfo = DataUtilsKt.getContactLabel(routeStop);
      parsedAddr = DataUtilsKt.splitAddress(routeStop);

      contactInfoJavaLangObjectNullBoolean = DataUtilsKt.isNonEmpty(contactInfo);
      if ((dirtyFlags & 0x6L) != 0) {
        if (contactInfoJavaLangObjectNullBoolean) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // Only the first element of the split address pair reaches the title; a null pair leaves the
      // title null.
      addressLabel = (parsedAddr != null) ? parsedAddr.getFirst() : null;

      // Example: a contact label that passes isNonEmpty picks id_card_padding, otherwise
      // instruction_hand_width; getDimension returns the value in pixels for infoLayout's
      // resources.
      remainingQuantityView = this.infoLayout.getResources().getDimension((contactInfoJavaLangObjectNullBoolean)
            ? com.garrefen.userprebooking.R.dimen.id_card_padding
            : com.garrefen.userprebooking.R.dimen.instruction_hand_width);
    }

    // Click listeners are attached only on a full rebind, which the constructor always queues
    // through invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.containerLayout.setOnClickListener(secondClickListener);
      this.infoLayout.setOnClickListener(firstClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // setViewSize receives null as its second argument and the chosen dimension as its third.
      com.garrefen.userwidget.BindingAdapterKt.setViewSize(this.infoLayout, null, remainingQuantityView);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressLabel);
      // The subtitle's setVisible flag and its text come from the same contact label, so
      // setVisible gets false exactly when the label fails isNonEmpty.
      com.garrefen.userwidget.BindingAdapterKt.setVisible(this.subtitleText, contactInfoJavaLangObjectNullBoolean);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, contactInfo);
    }
  }
  // dirty flags: 0x1 fragment, 0x2 routeStop, 0x4 full rebind, 0x8/0x10 contact label empty/present
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
