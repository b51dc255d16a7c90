/*
 * Concrete binding for the authentication layout that only looks up views by id and stores
 * variable values. Each setter writes its field without marking the mask or requesting a rebind,
 * and executeBindings just clears the mask. The mask therefore only feeds hasPendingBindings,
 * which reports pending work from invalidateAll until the next pass.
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
import com.garrefen.userauth.auth.AuthenticateActivity;

public class AuthenticateBindingImpl extends AuthenticateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The three views are found by id into slots 1 to 3, and
        // the root FrameLayout is slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authenticate_fragment_container, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public AuthenticateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthenticateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched; onFieldChange accordingly
        // handles no ids.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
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
                // 0x10 is the only bit this class uses; it is set here and cleared in
                // executeBindings, and nowhere else.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((AuthenticateActivity) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((Integer) variable);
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

    // The variables of this layout are stored but bind to no view.
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing reads the copied mask. Clearing it is the only effect, and that ends the
            // pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setActivity(@Nullable AuthenticateActivity Activity) {
        this.mActivity = Activity;
    }


    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
