/*
 * Concrete binding for an account-linking screen whose linear root holds a close icon, a social
 * login button, two link rows and an ask-later text. It binds no variables and observes nothing,
 * so after it maps seven views and hands six of them to ActivityLinkSocialAccountBinding, each
 * rebind only resets its one dirty flag.
 */
package app.userprofile.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garrefen.userprofile.R;

public class LinkSocialBinding extends ActivityLinkSocialAccountBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.closeBtn, 1);
        VIEWS_WITH_IDS.put(R.id.linkFacebookLayout, 2);
        VIEWS_WITH_IDS.put(R.id.linkFacebookBtn, 3);
        VIEWS_WITH_IDS.put(R.id.linkGoogleLayout, 4);
        VIEWS_WITH_IDS.put(R.id.linkGoogleTxt, 5);
        VIEWS_WITH_IDS.put(R.id.askMeLaterBtn, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public LinkSocialBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the root, and 1 to 6 the views listed in the id table, each found by its
        // layout id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private LinkSocialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order here is 6, 1, 3, 2, 4, 5 rather than the id-table order, so each
        // position must match the parent constructor's parameter of that type.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.facebook.login.widget.LoginButton) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, though nothing is stored or bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flag under the lock; there are no view updates to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
