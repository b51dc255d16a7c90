/*
 * Wires the registration screen's inputs and buttons to the fragment's onClick and fills an
 * included header with the screen's title and description. Each clickable view gets an
 * OnClickListener carrying a number from 1 to 7. A click comes back through
 * _internalCallbackOnClick, which looks up the current fragment and forwards the view to it.
 * Listeners and header strings are applied only on a full refresh (bit 0x2, set by invalidateAll).
 * Every binding pass also runs the header's own pending bindings, so both stay in step.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.generated.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

import com.garrefen.userauth.R;
import com.garrefen.userauth.auth.RegisterFragment;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LayoutAuthenticateTopHeaderBinding topHeader;
    // listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener passwordClickListener;
    private final View.OnClickListener referralClickListener;
    private final View.OnClickListener guidelineClickListener;

    private long dirtyFlags = -1L;

    /**
     * Every number from 1 to 7 leads to the same call, so which listener a view holds does not
     * change the outcome; the fragment must tell views apart by the View it receives. The fragment
     * is read at click time, so one assigned after the listeners were attached is still reached. A
     * null fragment makes the click do nothing, and an unknown number is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // fragment
                RegisterFragment fragment = this.fragment;
                // fragment != null
                if (fragment != null) {
                    // fragment.onClick(callbackArg_0)
                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Sets bit 0x1, which executeBindings never tests. No view needs rewriting, because the
     * listeners read the fragment only when clicked.
     */
    @Override
    public void setFragment(@Nullable RegisterFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets setter calls made during this pass mark bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on the first pass and after invalidateAll. Views receive these listener numbers:
        // emailInput 4, phoneInput 3, nameInput 1, referralInput 2, registerButton 5, cancelButton
        // 7 and termsText 6. The header strings are looked up from resources here, so they are set
        // again only on a later full refresh, not when the fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emailInput.setOnClickListener(this.loginClickListener);
            this.phoneInput.setOnClickListener(this.backClickListener);
            // The header's setters only record the values and schedule work. Its views change when
            // executeBindingsOn runs below in this same pass.
            this.topHeader.setDescription(getRoot().getResources().getString(R.string.register_header_description));
            this.topHeader.setTitle(getRoot().getResources().getString(R.string.register_header_title));
            this.nameInput.setOnClickListener(this.termsClickListener);
            this.referralInput.setOnClickListener(this.registerClickListener);
            this.registerButton.setOnClickListener(this.passwordClickListener);
            this.cancelButton.setOnClickListener(this.guidelineClickListener);
            this.termsText.setOnClickListener(this.referralClickListener);
        }
        // Runs outside the bit check, so header changes made directly on topHeader are applied
        // whenever this binding rebinds.
        executeBindingsOn(topHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included header also counts, so a caller checking this binding also
        // waits for the header.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the header, so a full refresh rewrites its title and
                // description views too.
                dirtyFlags = 0x2L;
        }
        topHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((RegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public RegisterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are thirteen slots, 0 to 12: tagged views, the included header at 9, and id-only
        // views at 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base class constructor's parameters. Swapping
        // two slots would hand a view to the wrong field or make the cast fail.
        super(bindingComponent, root, 0
            , (com.garrefen.library.widget.AhaEditText) bindings[5]
            , (com.garrefen.library.widget.AhaEditText) bindings[4]
            , (android.view.View) bindings[12]
            , (com.garrefen.library.widget.AhaEditText) bindings[2]
            , (com.garrefen.library.widget.AhaEditText) bindings[3]
            , (android.widget.ScrollView) bindings[10]
            , (com.garrefen.library.widget.AhaButton) bindings[6]
            , (com.garrefen.library.widget.AhaButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        // Slots 0 and 1 are the root and the header container. They are kept only here, not on the
        // base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        // mapBindings created the header binding for the include. Registering it as contained
        // routes its rebind requests through this binding.
        this.topHeader = (app.binding3.LayoutAuthenticateTopHeaderBinding) bindings[9];
        setContainedBinding(this.topHeader);
        this.nameInput.setTag(null);
        this.referralInput.setTag(null);
        this.registerButton.setTag(null);
        this.cancelButton.setTag(null);
        this.termsText.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new OnClickListener(this, 3);
        this.loginClickListener = new OnClickListener(this, 4);
        this.termsClickListener = new OnClickListener(this, 1);
        this.registerClickListener = new OnClickListener(this, 2);
        this.passwordClickListener = new OnClickListener(this, 5);
        this.referralClickListener = new OnClickListener(this, 6);
        this.guidelineClickListener = new OnClickListener(this, 7);
        invalidateAll();
    }
        static {
             // The include sits inside the view at slot 1, uses the header layout, and fills slot
             // 9.
             sIncludes = new IncludedLayouts(13);
            sIncludes.setIncludes(1
                , new String[] {"layout_authenticate_top_header"}
                , new int[] {9}
                , new int[] { R.layout.layout_authenticate_top_header});
            // Views that have ids but no binding expressions map to slots 10 to 12, so the base
            // class can hold them.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.scrollView2, 10);
            sViewsWithIds.put(R.id.tvReferralInfo, 11);
            sViewsWithIds.put(R.id.guideline_for_keyboard, 12);
    }
}
