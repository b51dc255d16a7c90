/*
 * Drives the request-password-link screen from an email string and a showResend flag. It sets the
 * title text, chooses which of the title, the not-received text and the resend text are visible,
 * and sends two views' clicks to the fragment. Setters mark bits 0x1 (email), 0x2 (fragment) and
 * 0x4 (showResend), and invalidateAll sets 0x8. executeBindings derives the view state from those
 * bits and adds 0x10 or 0x20 on its local copy to record whether resend is shown or hidden.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

import com.garrefen.userauth.R;
import com.garrefen.userauth.password.RequestPasswordLinkFragment;
import com.garrefen.userwidget.BindingAdapterKt;

public class RequestPasswordLinkFragmentBindingImpl extends RequestPasswordLinkFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final NestedScrollView scrollView;
    // listeners
    private final View.OnClickListener resendClickListener;
    private final View.OnClickListener backClickListener;

    private long dirtyFlags = -1L;

    /**
     * Both numbers forward to the same onClick, so the fragment tells the two views apart by the
     * View argument. The fragment is read at click time, and a null one makes the click do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                RequestPasswordLinkFragment fragment = this.mFragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment
                RequestPasswordLinkFragment fragment = this.mFragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }


    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    /**
     * A null value is stored as is and counted as false when views are updated.
     */
    @Override
    public void setShowResend(Boolean ShowResend) {
        this.mShowResend = ShowResend;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showResend);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is not in any mask executeBindings tests; the click listeners pick up the new
     * fragment when clicked.
     */
    @Override
    public void setFragment(@Nullable RequestPasswordLinkFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String email = this.mEmail;
        Boolean showResend = this.mShowResend;
        String emailText = (dirtyFlags & 0x9L) != 0 ? email + "s" : null;
        boolean showResendUnboxed = false;
        boolean resendButtonPresent = false;
        boolean tvResendVisible = false;
        // 0xd covers email, showResend and full refresh. safeUnbox turns a null showResend into
        // false, so null and false behave alike.
        if ((dirtyFlags & 0xdL) != 0) {
            showResendUnboxed = ViewDataBinding.safeUnbox(showResend);
            resendButtonPresent = !showResendUnboxed;
            // The bit added here lives only in the local copy. The field was already cleared, so
            // the bit does not survive this pass.
            if ((dirtyFlags & 0xdL) != 0) {
                if(resendButtonPresent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xc limits this value to showResend changes and full refreshes, the same mask under
            // which it is used below.
            if ((dirtyFlags & 0xcL) != 0) {
                tvResendVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(resendButtonPresent));
            }
        }
        // tvTitle is shown only while resend is hidden and an email is set
        boolean tvTitleVisible = false;
        // Example: with showResend false and email "x", resendButtonPresent is true and 0x20 was
        // set just above, so tvTitleVisible is true. With email null it is false, and with
        // showResend true it stays false.
        if ((dirtyFlags & 0xdL) != 0 && resendButtonPresent) {
            tvTitleVisible = (dirtyFlags & 0x20L) != 0 && email != null;
        }
        // Listeners are attached only on a full refresh: ivBackIcon gets number 1 and
        // tvNotGetResetLink number 2.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBackIcon.setOnClickListener(this.resendClickListener);
            this.tvNotGetResetLink.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapterKt.setVisible(this.tvTitle, tvTitleVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, emailText);
        }
        // tvNotGetResetLink is visible exactly when showResend is true, and tvResend when it is
        // false or null. One of the two is therefore shown after any showResend change or full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterKt.setVisible(this.tvNotGetResetLink, showResendUnboxed);
            BindingAdapterKt.setVisible(this.tvResend, tvResendVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough because it falls in every mask tested: 0x8, 0x9, 0xc
                // and 0xd.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.email == variableId) {
            setEmail((String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((RequestPasswordLinkFragment) variable);
        }
        else if (BR.showResend == variableId) {
            setShowResend((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public RequestPasswordLinkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RequestPasswordLinkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slots 1 to 4 were located by tag and have their tags cleared; slots 5 to 8 come from the
        // id map below.
        this.ivBackIcon.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvNotGetResetLink.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);
        // listeners
        this.resendClickListener = new OnClickListener(this, 1);
        this.backClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }
        static {
             sIncludes = null;
            // There are no includes; four id-only views fill slots 5 to 8.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.ivResetPasswordLink, 5);
            sViewsWithIds.put(R.id.tvTitle, 6);
            sViewsWithIds.put(R.id.tvSubtitle, 7);
            sViewsWithIds.put(R.id.tvNotGetResetLink, 8);
    }
}
