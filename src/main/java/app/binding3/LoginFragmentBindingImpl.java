/*
 * Binds the login layout to a LoginFragment. The constructor maps the inflated view tree into a
 * ten-slot array, hands the typed views to the base class and queues a full rebind. Button clicks
 * go through two OnClickListener wrappers into _internalCallbackOnClick, which reads the current
 * fragment at click time. Setters and header changes set bits in mDirtyFlags under the instance
 * lock, and executeBindings consumes those bits in a later pass. The included top header binding
 * receives every invalidate, lifecycle owner, pending check and execution pass, so it refreshes in
 * the same pass as this binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget.AhaEditText;
import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.LoginFragment;
import app.generated.BR;

public class LoginFragmentBindingImpl extends LoginBinding implements OnClickListener.Listener {

    /**
     * Holds one include: inside slot 0 (the root), the header layout becomes slot 3. The static
     * block fills this in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no expression to slots 4 to 9, so they can still be exposed
     * as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Wrapper for the login button. It reports source id 1 to _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mboundView1;
    /**
     * Wrapper for the register button. It reports source id 2.
     */
    @NonNull
    private final View.OnClickListener mboundView2;
    /**
     * Bit 0x1 marks a header change, 0x2 a new fragment and 0x4 a full rebind. The start value of
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots in total: 0 is the root, 1 and 2 are the buttons, 3 is the header, and 4 to 9
        // are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_authenticate_top_header"}, new int[]{3}, new int[]{R.layout.layout_authenticate_top_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.edtPhoneNumber, 7);
        sViewsWithIds.put(R.id.layoutLoginSocial, 8);
        sViewsWithIds.put(R.id.social_network, 9);
    }

    /**
     * Resolves every view slot in one pass and then delegates to the private constructor.
     */
    public LoginFragmentBindingImpl(@Nullable DataBindingComponent binding, @NonNull View root) {
        this(binding, root, mapBindings(binding, root, 10, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent binding, View root, Object[] bindings) {
        // The count of 1 reserves local field 0, which onFieldChange routes to the header. Each
        // cast depends on the slot order set in the static block, so a view moved to another slot
        // makes the matching cast fail.
        super(binding, root, 1
                , (View) bindings[6]
                , (AhaButton) bindings[1]
                , (AhaButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (Space) bindings[5]
                , (AhaEditText) bindings[7]
                , (LayoutAuthenticateTopHeaderBinding) bindings[3]
                , (LinearLayoutCompat) bindings[8]
                , (FragmentContainerView) bindings[9]
        );
        // The tags on these views only served to place them in the slot array. They are cleared
        // now that the views are held in fields.
        this.btnLogin.setTag(null);
        this.btnRegister.setTag(null);
        this.layoutContainer.setTag(null);
        // Links the header as a child, so a rebind request from the header goes through this
        // binding.
        setContainedBinding(this.includedHeader);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mboundView1 = new OnClickListener(this, 1);
        mboundView2 = new OnClickListener(this, 2);
        // Queues the first pass, which sets the listeners and the header strings.
        invalidateAll();

    }

    /**
     * Each case copies the fragment into a local before the null check, so a setFragment call in
     * between cannot null it before the call. With no fragment set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                LoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onLoginClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                LoginFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onLoginClick();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops the finer bits. That is enough, because 0x4 alone
        // makes executeBindings apply everything.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also marks the header dirty, so its own bindings are redone with this one.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while either this binding or the header has changes not yet applied. Only
        // this binding's own flags need the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.fragment returns false, so the caller learns that this layout has
        // no such variable. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginFragment Fragment) {
        // Bit 0x2 is set, but executeBindings never tests it. The fragment is only read in the
        // click callback, so clicks use the new value at once.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header observes under the same lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header. Every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutAuthenticateTopHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(LayoutAuthenticateTopHeaderBinding HeaderObj, int fieldId) {
        // Only a change to the whole header (BR._all) sets bit 0x1. A change to a single property
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners and the header strings never change, so they are applied only on a full
        // rebind (0x4), not on a fragment or header change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLogin.setOnClickListener(mboundView1);
            this.btnRegister.setOnClickListener(mboundView2);
            this.includedHeader.setDescription(getRoot().getResources().getString(R.string.login_header_description));
            this.includedHeader.setTitle(getRoot().getResources().getString(R.string.login_header_title));
        }
        // Runs the header's pending bindings inside this same pass.
        executeBindingsOn(includedHeader);
    }
}
