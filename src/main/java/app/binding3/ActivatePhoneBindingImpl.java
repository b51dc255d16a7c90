/*
 * Concrete binding for the phone activation screen that records changed variables in a bit mask
 * and applies only the affected view updates on the next rebind. Each setter stores its value,
 * sets its bit, notifies observers and requests a rebind. executeBindings then takes a copy of the
 * mask, clears it and updates the countdown text, resend row, phone text and header fields whose
 * masks match. The included header binding is invalidated, checked for pending work and executed
 * along with this one. One click listener routes resend taps to the activity variable as it stands
 * at click time.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.generated.BR;
import com.garrefen.userauth.R;
import com.garrefen.userauth.verification.ActivatePhoneActivity;

public class ActivatePhoneBindingImpl extends ActivatePhoneBinding implements com.garrefen.userwidget.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots; slot 0, the root, contains the header layout included at
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                    , new String[] {"layout_authenticate_top_header"}
                    , new int[] {5}
                    , new int[] {R.layout.layout_authenticate_top_header});
        // ivBack and codeEdit are found by id into slots 6 and 7, because no expression binds to
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.codeEdit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @SuppressWarnings("unchecked")
    private final android.view.View.OnClickListener clickListener;

    public ActivatePhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-element array indexed by the
        // slot numbers above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the header is the one observed child, handled as
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.garrefen.library.widget.InputCodeView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (app.binding3.LayoutAuthenticateTopHeaderBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags these views carried for slot lookup, now that mapping is done.
        this.tvPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the header binding as a child of this one.
        setContainedBinding(this.layoutHeader);
        this.resendLayout.setTag(null);
        this.tvResend.setTag(null);
        this.tvCountdown.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the full-rebind bit and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock the setters write it with; the header is checked
        // separately because its pending work lives in its own binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so all views refresh, and only this bit attaches the click listener and sets the
                // header title.
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated too, so both layouts are rebuilt in the same pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // BR.message routes to setPhoneNumber; the variable id does not share the setter's name.
        if (BR.timeout == variableId) {
            setTimeout((Long) variable);
        }
        else if (BR.resendVisible == variableId) {
            setResendVisible((Boolean) variable);
        }
        else if (BR.headerTitle == variableId) {
            setHeaderTitle((CharSequence) variable);
        }
        else if (BR.message == variableId) {
            setPhoneNumber((String) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ActivatePhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding puts the included header on the same lifecycle owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((app.binding3.LayoutAuthenticateTopHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(app.binding3.LayoutAuthenticateTopHeaderBinding Header, int fieldId) {
        // Only a whole-binding change of the header sets bit 0x1; a change to any single field
        // returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTimeout(@Nullable Long Timeout) {
        this.mTimeout = Timeout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding under the variable's id.
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row collapse into one pass.
        notifyPropertyChanged(BR.timeout);
        super.requestRebind();
    }
    @Override
    public void setResendVisible(@Nullable Boolean ResendVisible) {
        this.mResendVisible = ResendVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resendVisible);
        super.requestRebind();
    }
    @Override
    public void setHeaderTitle(@Nullable CharSequence HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.headerTitle);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under BR.message, the same id setVariable maps to this setter.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ActivatePhoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view in the pass sees the same value.
        Long timeout = mTimeout;
        Boolean resendVisible = mResendVisible;
        java.lang.CharSequence headerTitle = mHeaderTitle;
        java.lang.String phoneNumber = mPhoneNumber;

        java.lang.String timeoutJavaLangStringS = null;
        boolean androidViewViewGONEResendVisibleViewVISIBLEResendVisibleBoolean = false;
        boolean mPhoneNumberIsNonEmptyMPhoneNumber = false;

        // Example: setTimeout(30L) sets bit 0x2, which matches the 0x42 mask, so the next pass
        // writes "30s" into tvCountdown. A null timeout gives "nulls", because string
        // concatenation turns null into the text "null".
        if ((dirtyFlags & 0x42L) != 0) {



                    // read timeout + "s"
                    timeoutJavaLangStringS = (timeout) + ("s");
        }
        // safeUnbox turns a null Boolean into false, so an unset resendVisible passes false to the
        // resend row's setVisible adapter.
        if ((dirtyFlags & 0x44L) != 0) {



                    // read ResendVisible
                    androidViewViewGONEResendVisibleViewVISIBLEResendVisibleBoolean = safeUnbox(resendVisible);
        }
        // Bit 0x10 (phone number) or a full rebind recomputes the flag that controls tvPhone's
        // visibility, and the same pass sets the text from that number.
        if ((dirtyFlags & 0x50L) != 0) {


                // read mPhoneNumber.isNonEmpty()
                mPhoneNumberIsNonEmptyMPhoneNumber = app.util2.DataUtilsKt.isNonEmpty(phoneNumber);
            }
            if ((dirtyFlags & 0x50L) != 0) {

                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvPhone, mPhoneNumberIsNonEmptyMPhoneNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phoneNumber);
        }
        // A new header title goes into the included header's description, not its title; the title
        // comes from the enter_otp string.
        if ((dirtyFlags & 0x48L) != 0) {

            this.layoutHeader.setDescription(headerTitle);
        }
        // These steps run only on a full rebind, because only invalidateAll sets 0x40; ordinary
        // setter calls leave the listener and title in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.layoutHeader.setTitle(getRoot().getResources().getString(R.string.enter_otp));
            this.tvResend.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.resendLayout, androidViewViewGONEResendVisibleViewVISIBLEResendVisibleBoolean);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, timeoutJavaLangStringS);
        }
        // Runs the header's own pending bindings after this layout's updates, so the description
        // and title set above reach its views in this pass.
        executeBindingsOn(layoutHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        ActivatePhoneActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity is read into a local at click time, so a change of activity takes effect
        // without a rebind. A null activity makes the tap do nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.resendCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): Timeout
        flag 2 (0x4L): ResendVisible
        flag 3 (0x8L): HeaderTitle
        flag 4 (0x10L): PhoneNumber
        flag 5 (0x20L): Activity
        flag 6 (0x40L): null
    flag mapping end*/
}
