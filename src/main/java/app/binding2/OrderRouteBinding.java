/*
 * Concrete data binding for the order route sheet. It maps the inflated view tree into the parent
 * binding's view fields, records changed inputs in a 64-bit dirty mask, and in executeBindings
 * turns those inputs into visibility, enabled state, an icon and texts. Inputs arrive two ways.
 * setVariable and the typed setters store plain values and set bits 0x40 to 0x800. Six observables
 * of OrderEditViewModel, registered as local fields 0 to 5, set bits 0x1 to 0x20 through
 * onFieldChange. Bit 0x1000 means rebind everything, and executeBindings takes and clears the mask
 * under the object lock before adding higher branch bits to its local copy.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.route.OrderEditViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Triple;
import com.garrefen.library.model.Order;
import com.garrefen.library.model.RouteStop;
import com.garrefen.library.model.payment.Payment;
import com.garrefen.userpostbooking.BR;
import com.garrefen.userpostbooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

public class OrderRouteBinding extends BottomSheetChangeDropoffBinding { 
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tvTitleCenter, 17);
        viewsWithIds.put(R.id.lnWarning, 18);
        viewsWithIds.put(R.id.rvDropOff, 19);
        viewsWithIds.put(R.id.clNewDropOff, 20);
        viewsWithIds.put(R.id.addressDivider, 21);
        viewsWithIds.put(R.id.ivPaymentIcon, 22);
        viewsWithIds.put(R.id.btnTopUp, 23);
        viewsWithIds.put(R.id.tvConfirm, 24);
        viewsWithIds.put(R.id.btnCancel, 25);
    }

    /**
     * Root ConstraintLayout, slot 0; here it is used only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts as -1 with every bit set, and the constructor's invalidateAll replaces it with
     * 0x1000. Bits 0x1 to 0x1000 stand for inputs, and executeBindings clears the field before
     * adding higher bits to its local copy.
     */
    private long mDirtyFlags = -1;

    public OrderRouteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the number of slots in the bindings array, indices 0 to 25, one per view that has
        // a binding tag or a listed id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    private OrderRouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, matching local ids 0 to 5 used by updateRegistration and
        // onFieldChange. Slots are passed positionally in the parent constructor's parameter
        // order, so this index list follows that order rather than ascending numbers.
        super(bindingComponent, root, 6
            , (View) bindings[21]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[23]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[9]
            , (Group) bindings[16]
            , (Group) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[22]
            , (LinearLayoutCompat) bindings[13]
            , (LinearLayoutCompat) bindings[18]
            , (RecyclerView) bindings[19]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[2]
            );
        // Each view located through a binding tag has that tag reset to null once mapped. Views
        // found by id through viewsWithIds are not touched here.
        this.subtitleText.setTag(null);
        this.addressText.setTag(null);
        this.contentLayout.setTag(null);
        this.noteGroup.setTag(null);
        this.actionGroup.setTag(null);
        this.closeIcon.setTag(null);
        this.optionsLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        this.feeText.setTag(null);
        this.titleView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits. That is harmless because
                // 0x1000 is part of every mask in executeBindings that tests input bits, so this
                // one bit makes each of those blocks run.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // can fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use. Any set bit counts as pending,
        // including 0x1000 after invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed leave variableSet false, and the method returns false. For a listed id, a
        // value of the wrong type throws ClassCastException at the cast, while null passes the
        // cast and is stored.
        boolean variableSet = true;
        if (BR.dropoffAddress == variableId) {
            setDropoffAddress((String) variable);
        }
        else if (BR.showSaveButton == variableId) {
            setShowSaveButton((Boolean) variable);
        }
        else if (BR.showDropoffTitle == variableId) {
            setShowDropoffTitle((Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.showRecipientName == variableId) {
            setShowRecipientName((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OrderEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x40, which executeBindings tests only in mask 0x1040. So a new address
     * rewrites cancelText and touches no other view.
     */
    @Override
    public void setDropoffAddress(@Nullable String DropoffAddress) {
        this.dropoffAddress = DropoffAddress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property-change callbacks registered on this binding, then requestRebind schedules
        // executeBindings for the new bit.
        notifyPropertyChanged(BR.dropoffAddress);
        super.requestRebind();
    }
    /**
     * Bit 0x80 falls in masks 0x1ca0 and 0x18a0, so this recomputes the values behind
     * addressText's enabled state and optionsLayout's visibility.
     */
    @Override
    public void setShowSaveButton(@Nullable Boolean ShowSaveButton) {
        this.showDropoffTitle = ShowSaveButton;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showSaveButton);
        super.requestRebind();
    }
    /**
     * Bit 0x100 appears only in mask 0x1100, so this change reaches subtitleText's visibility
     * alone.
     */
    @Override
    public void setShowDropoffTitle(@Nullable Boolean ShowDropoffTitle) {
        this.showSaveButton = ShowDropoffTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showDropoffTitle);
        super.requestRebind();
    }
    /**
     * Bit 0x200 appears only in mask 0x1200, which sets detailText to the refund or payment-method
     * string.
     */
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.showRecipientName = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in masks 0x1ca0, 0x1c24 and 0x1400. One change can therefore touch the close
     * icon, noteGroup, actionGroup, contentLayout and optionsLayout.
     */
    @Override
    public void setShowRecipientName(@Nullable Boolean ShowRecipientName) {
        this.enabled = ShowRecipientName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showRecipientName);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in every mask that reads the view model, so a new model re-reads all six
     * observables. updateRegistration then moves each listener from the previous model's field to
     * the new one.
     */
    @Override
    public void setViewModel(@Nullable OrderEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by local id, the first argument given to updateRegistration or
     * updateLiveDataRegistration in executeBindings. The ids are 0 title, 1 subtitle, 2 price, 3
     * drop-off stop, 4 pickup stop and 5 payment. A true result makes the library schedule a
     * rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPriceChanged((MutableLiveData<Triple<Double, Double, String>>) object, fieldId);
            case 3 :
                return onDropOffStopChanged((ObservableField<RouteStop>) object, fieldId);
            case 4 :
                return onPickupStopChanged((ObservableField<RouteStop>) object, fieldId);
            case 5 :
                return onPaymentChanged((ObservableField<Payment>) object, fieldId);
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        // Only BR._all marks the field dirty. Other field ids return false and do not schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the subtitle handler, with bit 0x1. Mask 0x1801 then re-reads the observable
     * and sets hintText.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 enters executeBindings through mask 0x1c24. The price LiveData is read again only if
     * the enabled value unboxes to true, which sets branch bit 0x40000000; otherwise contentLayout
     * is hidden.
     */
    private boolean onPriceChanged(MutableLiveData<Triple<Double, Double, String>> Price, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches mask 0x1808, which re-reads the edited stop and writes its address into
     * feeText and valueText.
     */
    private boolean onDropOffStopChanged(ObservableField<RouteStop> DropOffStop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to mask 0x1810: the original stop is re-read and written into labelText and
     * statusText.
     */
    private boolean onPickupStopChanged(ObservableField<RouteStop> PickupStop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in masks 0x1ca0, 0x18a0 and 0x1c24. A payment change therefore recomputes
     * addressText's enabled state, optionsLayout and contentLayout, each of which reads the
     * payment only on its own branch bit.
     */
    private boolean onPaymentChanged(ObservableField<Payment> Payment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setter that runs during binding then
        // sets a fresh bit for the next pass instead of being lost, and from here on only the
        // local copy changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the inherited variables once, so every expression below works from the same
        // values.
        java.lang.String dropoffAddress = this.dropoffAddress;
        java.lang.Boolean showDropoffTitle = this.showDropoffTitle;
        java.lang.Boolean showSaveButton = this.showSaveButton;
        java.lang.Boolean showRecipientName = this.showRecipientName;
        java.lang.Boolean enabled = this.enabled;
        OrderEditViewModel viewModel = this.viewModel;
        // Locals start as false or null. They stay that way when their block's mask does not
        // match, or when the view model or an observable along the way is null.
        boolean cashNotePolicyVisible = false;
        boolean serverCardVisible = false;
        boolean showNoteLayout = false;
        boolean isRecipientName = false;
        java.lang.String paymentTitle = null;
        boolean pointContentVisible = false;
        boolean notPointContentVisible = false;
        Drawable iconDrawable = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String title = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String textPickupAddressIdle = null;
        Order orderValue = null;
        boolean viewModelPointUpdate = false;
        ObservableField<RouteStop> viewModelDropOffStop = null;
        RouteStop dropOffStopValue = null;
        ObservableField<RouteStop> viewModelPickupStop = null;
        RouteStop pickupStopValue = null;
        boolean isRental = false;
        ObservableField<Payment> viewModelPayment = null;
        Payment paymentValue = null;
        boolean isBalance = false;
        boolean isPayMore = false;
        boolean checkBalance = false;
        java.lang.String titleAction = null;
        boolean dropoffDefaultAddressVisible = false;
        LiveData<Triple<java.lang.Double, java.lang.Double, java.lang.String>> pointPrice = null;
        boolean hasPointPrice = false;
        boolean viewModelPointValue = false;
        boolean isCash = false;

        // Mask 0x1ca0 is bits 0x1000, 0x800, 0x400, 0x80 and 0x20. safeUnbox turns a null Boolean
        // into false, here and below, so an unset flag reads as false.
        if ((dirtyFlags & 0x1ca0L) != 0) {

                // read safeUnbox(showDropoffTitle)
            cashNotePolicyVisible = androidx.databinding.ViewDataBinding.safeUnbox(showDropoffTitle);
            // Branch bits record which side of a conditional still needs its inputs. Example: a
            // null flag unboxes to false and sets 0x8000000, so the payment's isBalance is read
            // further down.
            if((dirtyFlags & 0x18a0L) != 0) {
                if(cashNotePolicyVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // read !safeUnbox(showDropoffTitle)
            serverCardVisible = !cashNotePolicyVisible;
            // A true serverCardVisible sets 0x10000, which later makes the 0x10000 block read
            // enabled so that checkBalance can use it.
            if((dirtyFlags & 0x1ca0L) != 0) {
                if(serverCardVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Mask 0x1100 is bits 0x1000 and 0x100; the result drives only subtitleText's visibility.
        if ((dirtyFlags & 0x1100L) != 0) {
                // read safeUnbox(showSaveButton)
            showNoteLayout = androidx.databinding.ViewDataBinding.safeUnbox(showSaveButton);
        }

        if ((dirtyFlags & 0x1200L) != 0) {

                // read safeUnbox(showRecipientName)
            isRecipientName = androidx.databinding.ViewDataBinding.safeUnbox(showRecipientName);
            if((dirtyFlags & 0x1200L) != 0) {
                if(isRecipientName) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read showRecipientName ? @string/refund_to : @string/payment_method
            paymentTitle = (isRecipientName) ? detailText.getResources().getString(R.string.refund_to) : detailText.getResources().getString(R.string.payment_method);
        }

        // Mask 0x1c24 is bits 0x1000, 0x800, 0x400, 0x20 and 0x4. The unboxed enabled value
        // decides the close icon, noteGroup and actionGroup, and it gates contentLayout.
        if ((dirtyFlags & 0x1c24L) != 0) {

                // read safeUnbox(enabled)
            pointContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x1400L) != 0) {
                if(pointContentVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // True sets 0x40000000, which makes the blocks below read the price LiveData and test
            // its second value. On false, isCash ends up false.
            if((dirtyFlags & 0x1c24L) != 0) {
                if(pointContentVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // Mask 0x1400 is bits 0x1000 and 0x400. Example: true gives ic_arrow_back_new and
            // shows noteGroup, while false or null gives ic_action_close_new and shows
            // actionGroup.
            if ((dirtyFlags & 0x1400L) != 0) {

                    // read !safeUnbox(enabled)
                notPointContentVisible = !pointContentVisible;

                    // read safeUnbox(enabled) ? @drawable/ic_arrow_back_new : @drawable/ic_action_close_new
                iconDrawable = pointContentVisible ? AppCompatResources.getDrawable(closeIcon.getContext(), R.drawable.ic_arrow_back_new) : AppCompatResources.getDrawable(closeIcon.getContext(), R.drawable.ic_action_close_new);
            }
        }

        // Mask 0x181b covers the view-model bit, the full-rebind bit and the bits of observables
        // 0, 1, 3 and 4. Each inner block re-reads one observable and re-registers it, and passing
        // null when the view model is null removes the old listener.
        if ((dirtyFlags & 0x181bL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.getOriginalPriceText() : null;
                // Local id 0 ties getOriginalPriceText to onTitleChanged. A change sets bit 0x1
                // and, through mask 0x1801, refreshes hintText.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    title = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.subtitle
                viewModelSubtitle = viewModel != null ? viewModel.getNewPriceText() : null;
                // Local id 1: changes to getNewPriceText set bit 0x2, and its value goes to
                // titleView.
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    textPickupAddressIdle = viewModelSubtitle.get();
                }
            }
            // Mask 0x1800 holds no observable bit, because the order is not registered for
            // changes. actionText therefore updates only with a new view model or a full rebind.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // read viewModel.order
                orderValue = viewModel != null ? viewModel.getOrder() : null;


                if (orderValue != null) {
                    // read viewModel.order.isRide()
                    viewModelPointUpdate = orderValue.isRide();
                }
                // A false isRide, including with a null order, sets 0x20000 so isRental is read
                // below.
                if((dirtyFlags & 0x1800L) != 0) {
                    if(viewModelPointUpdate) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read viewModel.dropOffStop
                viewModelDropOffStop = viewModel != null ? viewModel.getEditingStop() : null;
                // Local id 3; its value feeds both feeText and valueText through setAddress, with
                // false and true respectively.
                updateRegistration(3, viewModelDropOffStop);


                if (viewModelDropOffStop != null) {
                    // read viewModel.dropOffStop.get()
                    dropOffStopValue = viewModelDropOffStop.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.pickupStop
                viewModelPickupStop = viewModel != null ? viewModel.getOriginalStop() : null;
                // Local id 4, getOriginalStop; the same pattern feeds labelText and statusText.
                updateRegistration(4, viewModelPickupStop);


                if (viewModelPickupStop != null) {
                    // read viewModel.pickupStop.get()
                    pickupStopValue = viewModelPickupStop.get();
                }
            }
        }

        // Runs only when isRide was false. With a null order, isRental keeps its false default.
        if ((dirtyFlags & 0x20000L) != 0) {

            if (orderValue != null) {
                // read viewModel.order.isRental()
                isRental = orderValue.isRental();
            }
        }
        // Reads enabled again for cases where the 0x1c24 block did not run, for example when only
        // bit 0x80 changed. checkBalance below then sees the current value instead of the false
        // default.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read safeUnbox(enabled)
            pointContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x1400L) != 0) {
                if(pointContentVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x1c24L) != 0) {
                if(pointContentVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // Runs when the unboxed showDropoffTitle was false. Local id 5 registers the selected
        // payment, and isPayMore becomes true when that payment is null or not a balance payment.
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read viewModel.payment
            viewModelPayment = viewModel != null ? viewModel.getSelectedPayment() : null;
            updateRegistration(5, viewModelPayment);


            if (viewModelPayment != null) {
                // read viewModel.payment.get()
                paymentValue = viewModelPayment.get();
            }
            if (paymentValue != null) {
                // read viewModel.payment.get().isBalance()
                isBalance = paymentValue.isBalance();
            }
                // read !viewModel.payment.get().isBalance()
                isPayMore = !isBalance;
        }
        // checkBalance is true only when the unboxed showDropoffTitle is false and enabled is
        // true. In that case 0x4000 is set, so the payment's isBalance is read below.
        if((dirtyFlags & 0x1ca0L) != 0) {
                // read !safeUnbox(showDropoffTitle) ? safeUnbox(enabled) : false
            checkBalance = serverCardVisible ? pointContentVisible : false;
            if(checkBalance) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // Example: a ride forces isRental true, giving change_destination, and a non-ride rental
        // gives the same. A null order, or an order that is neither, gives
        // change_delivery_address.
        if ((dirtyFlags & 0x1800L) != 0) {

                // read viewModel.order.isRide() || viewModel.order.isRental()
            if (viewModelPointUpdate) {
                isRental = true;
            }
            if(isRental) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
                // read isRide || isRental ? @string/change_destination : @string/change_delivery_address
            titleAction = isRental ? actionText.getResources().getString(R.string.change_destination) : actionText.getResources().getString(R.string.change_delivery_address);
        }
        // addressText is enabled when the unboxed showDropoffTitle is true; otherwise it follows
        // isPayMore. Example: false with a balance payment gives false, and false with a null
        // payment gives true.
        if ((dirtyFlags & 0x18a0L) != 0) {

                // read showDropoffTitle ? true : !viewModel.payment.get().isBalance()
            dropoffDefaultAddressVisible = cashNotePolicyVisible ? true : isPayMore;
        }
        // Two independent reads share this block: 0x40000000 loads the price Triple, and 0x4000
        // loads the payment for the balance check.
        if ((dirtyFlags & 0x40004000L) != 0) {

            if ((dirtyFlags & 0x40000000L) != 0) {

                    // read viewModel.price
                pointPrice = viewModel != null ? viewModel.getFeeBalance() : null;
                // LiveData goes through updateLiveDataRegistration, which observes it through the
                // binding's lifecycle owner. A change calls onPriceChanged with local id 2.
                updateLiveDataRegistration(2, pointPrice);

                Triple<java.lang.Double, java.lang.Double, java.lang.String> pointPriceValue = null;
                if (pointPrice != null) {
                    // read viewModel.price.getValue()
                    pointPriceValue = pointPrice.getValue();
                }

                    // read viewModel.price.getValue().getSecond() != 0.0
                hasPointPrice = androidx.databinding.ViewDataBinding.safeUnbox(pointPriceValue != null ? pointPriceValue.getSecond() : null) != 0.0;
                // A null LiveData, a null value or a null second element all unbox to 0.0 and give
                // false. Example: a second value of 2.5 gives true, while 0.0 sets 0x2000000, so
                // isCash is read from the payment below.
                if(hasPointPrice) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {

                    // read viewModel.payment
                viewModelPayment = viewModel != null ? viewModel.getSelectedPayment() : null;
                updateRegistration(5, viewModelPayment);


                if (viewModelPayment != null) {
                    // read viewModel.payment.get()
                    paymentValue = viewModelPayment.get();
                }
                if (paymentValue != null) {
                    // read viewModel.payment.get().isBalance()
                    isBalance = paymentValue.isBalance();
                }
            }
        }
        // Example: showDropoffTitle false, enabled true and a balance payment make optionsLayout
        // visible; if any one of these fails, it is hidden.
        if ((dirtyFlags & 0x1ca0L) != 0) {
                // read checkBalance ? viewModel.payment.get().isBalance() : false
            viewModelPointValue = checkBalance ? isBalance : false;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read viewModel.payment
            viewModelPayment = viewModel != null ? viewModel.getSelectedPayment() : null;
            updateRegistration(5, viewModelPayment);


            if (viewModelPayment != null) {
                // read viewModel.payment.get()
                paymentValue = viewModelPayment.get();
            }
            if (paymentValue != null) {
                // read viewModel.payment.get().isCash()
                isCash = paymentValue.isCash();
            }
        }
        // When the price was read, isCash becomes hasPointPrice OR payment.isCash(). Without bit
        // 0x40000000 it is reset to false.
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read hasPointPrice || viewModel.payment.get().isCash()
            if (hasPointPrice) {
                isCash = true;
            }
        }
        else {
            isCash = false;
        }

        // Final contentLayout value: visible only when enabled is true and either the fee's second
        // value is non-zero or the selected payment is cash.
        if ((dirtyFlags & 0x1c24L) != 0) {
                // read safeUnbox(enabled) ? isCash : false
            isCash = pointContentVisible ? isCash : false;
        }
        // All writes come after all reads, and each one is guarded by the mask of the block that
        // computed its value. A view is therefore written only when one of its inputs changed or
        // on a full rebind.
        if ((dirtyFlags & 0x1100L) != 0) {
            BindingAdapterKt.setVisible(this.subtitleText, showNoteLayout);
        }
        if ((dirtyFlags & 0x18a0L) != 0) {
            BindingAdapterKt.setViewEnable(this.addressText, dropoffDefaultAddressVisible, null);
        }
        if ((dirtyFlags & 0x1c24L) != 0) {
            BindingAdapterKt.setVisible(this.contentLayout, isCash);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            BindingAdapterKt.setVisible(this.noteGroup, pointContentVisible);
            BindingAdapterKt.setVisible(this.actionGroup, notPointContentVisible);
            BindingAdapterKt.setImageDrawable(this.closeIcon, iconDrawable);
        }
        if ((dirtyFlags & 0x1ca0L) != 0) {
            BindingAdapterKt.setVisible(this.optionsLayout, viewModelPointValue);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, dropoffAddress);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            BindingAdapterKt.setAddress(this.feeText, dropOffStopValue, false);
            BindingAdapterKt.setAddress(this.valueText, dropOffStopValue, true);
        }
        // titleView gets getNewPriceText's value; when the view model or that observable is null,
        // the text is set to null.
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textPickupAddressIdle);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingAdapterKt.setAddress(this.labelText, pickupStopValue, false);
            BindingAdapterKt.setAddress(this.statusText, pickupStopValue, true);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, title);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, paymentTitle);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, titleAction);
        }
    }
}
