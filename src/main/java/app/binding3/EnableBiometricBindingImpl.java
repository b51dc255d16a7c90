/*
 * Concrete binding for the biometric enabling layout that keeps a bit mask of changed variables
 * and, on rebind, applies the password as the description's text and visibility. Setters store a
 * value, set a bit, notify and request a rebind. executeBindings takes a copy of the mask, adds a
 * branch bit for whether the password is null, and updates only the views whose masks match. A
 * click on the icon goes to the fragment variable as read at click time.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.BR;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.EnableBiometricFragment;

public class EnableBiometricBindingImpl extends EnableBiometricBinding implements com.garrefen.userwidget.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Title, subtitle and password input are found by id into slots 3 to 5; the icon and
        // description carry binding tags for slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @SuppressWarnings("unchecked")
    private final android.view.View.OnClickListener clickListener;

    public EnableBiometricBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EnableBiometricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrefen.library.widget.InputCodeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags on the views that were mapped by tag.
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.garrefen.userwidget.generated.callback.OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is part of the 0x6 masks below, so the
                // description refreshes, and only this bit attaches the icon listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.message routes to setPassword, so the password is bound under the message id; unknown
        // ids return false.
        if (BR.fragment == variableId) {
            setFragment((EnableBiometricFragment) variable);
        }
        else if (BR.message == variableId) {
            setPassword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void setFragment(@Nullable EnableBiometricFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 controls no view update. The fragment is read only when the icon is clicked,
            // so changing it only causes a rebind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock keeps changes made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String password = mPassword;

        boolean passwordNotNull = false;
        boolean androidViewViewGONEPasswordNeVARIABLEPasswordVariable = false;
        boolean passwordNotEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {


            // read (password) != (null)
            passwordNotNull = (password) != (null);
            // The branch bit 0x10 or 0x8 goes only into the local copy, to record which side of
            // the null test applies; the stored mask never holds it.
            if((dirtyFlags & 0x6L) != 0) {
                if(passwordNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read !password.equals("")
            passwordNotEmpty = !((password != null) ? password.equals("") : false);
        }
        // Example: "1234" gives notNull true, branch bit 0x10 and notEmpty true, so the text is
        // visible. "" gives notNull true but notEmpty false. null sets 0x8, skips the emptiness
        // test and yields false.
        if ((dirtyFlags & 0x6L) != 0) {
            // visible only when the text is neither null nor empty
            androidViewViewGONEPasswordNeVARIABLEPasswordVariable = (passwordNotNull) ? passwordNotEmpty : false;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                    this.ivIcon.setOnClickListener(clickListener);
        }
        // Visibility and text are applied together whenever the password changes or a full rebind
        // runs. A null or empty password is hidden and is still written as the text.
        if ((dirtyFlags & 0x6L) != 0) {

                com.garrefen.userwidget.BindingAdapterKt.setVisible(this.tvDescription, androidViewViewGONEPasswordNeVARIABLEPasswordVariable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, password);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        EnableBiometricFragment fragment = mFragment;

        // mFragment is read into a local at click time, so a later setFragment takes effect
        // without a rebind, and a null fragment makes the click do nothing. The view passed on is
        // the clicked icon.
        if (fragment != null) {
            fragment.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): Password
        flag 2 (0x4L): null
        flag 3 (0x8L): password == null
        flag 4 (0x10L): password != null
    flag mapping end*/
}
