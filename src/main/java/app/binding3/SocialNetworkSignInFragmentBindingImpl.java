/*
 * Forwards clicks on the two MaterialCardViews to the fragment's onClick. Each card holds an
 * OnClickListener carrying number 1 or 2, and both numbers lead to the same fragment call in
 * _internalCallbackOnClick. setFragment marks bit 0x1 and invalidateAll bit 0x2. executeBindings
 * attaches the listeners only when 0x2 is set, which the constructor ensures for the first pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.generated.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.SocialNetworkSignInFragment;

public class SocialNetworkSignInFragmentBindingImpl extends SocialNetworkSignInFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener googleClickListener;
    private final View.OnClickListener facebookClickListener;

    private long dirtyFlags = -1L;

    /**
     * The fragment is read at click time, so a later setFragment is picked up without rebinding.
     * With no fragment the click is dropped, as is any number other than 1 or 2.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                SocialNetworkSignInFragment fragment = this.mFragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment
                SocialNetworkSignInFragment fragment = this.mFragment;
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
    public void setFragment(@Nullable SocialNetworkSignInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // btnGoogleLogin gets listener number 2 and btnFacebookCard number 1. Both numbers call
        // the same method, so the fragment distinguishes the cards by the View it receives.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnGoogleLogin.setOnClickListener(this.facebookClickListener);
            this.btnFacebookCard.setOnClickListener(this.googleClickListener);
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
                // Replacing the flags with 0x2 is enough because it is the only bit
                // executeBindings tests.
                dirtyFlags = 0x2L;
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
        if (BR.fragment == variableId) {
            setFragment((SocialNetworkSignInFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public SocialNetworkSignInFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SocialNetworkSignInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.login.widget.LoginButton) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slots 0 to 2 were located by tag and have their tags cleared; slots 3 and 4 come from
        // the id map below.
        this.btnGoogleLogin.setTag(null);
        this.btnFacebookCard.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.googleClickListener = new OnClickListener(this, 1);
        this.facebookClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }
        static {
             sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.google_login_txt, 3);
            sViewsWithIds.put(R.id.fb_btn, 4);
    }
}
