/*
 * Updates the new-password layout from four variables. Each setter stores its value, sets one bit
 * in mDirtyFlags under the instance lock and requests a rebind. executeBindings then updates only
 * the views whose bits are set. The password arrives through BR.message and feeds hintText, which
 * is visible only for a value that is non-null and not empty. Title and subtitle each go to their
 * own text view. One click wrapper on the back button passes the clicked view to the fragment's
 * onClick.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.NewPasswordFragment;
import com.garrefen.userwidget.BindingAdapterKt;
import app.generated.BR;

public class NewPasswordFragmentBindingImpl extends NewPasswordFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids clToolbar and edtPassword get slots 5 and 6. Slots 0 to 4 hold bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root layout, held only so its tag can be cleared.
     */
    private final LinearLayoutCompat mboundView0;
    /**
     * The subtitle text view, with no public field.
     */
    private final AppCompatTextView mboundView2;
    /**
     * The back button's wrapper, with source id 1.
     */
    @NonNull
    private final View.OnClickListener mboundView1;
    /**
     * Bits: 0x1 fragment, 0x2 title, 0x4 password, 0x8 subtitle and 0x10 full rebind. Bits 0x20
     * and 0x40 exist only on the local copy inside executeBindings. The start value of -1 marks
     * everything dirty until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clToolbar, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
    }

    public NewPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes rootLayout, 6 passwordInput, 1 backButton, 4 hintText and 3 titleText.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (InputCodeView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new OnClickListener(this, 1);
        invalidateAll();

    }

    /**
     * Only one wrapper exists, so sourceId is not checked. The fragment is copied into a local
     * before the null check, and the click is dropped when no fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // fragment
        NewPasswordFragment fragmentJavaLangObjectNull = fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull_1 = false;
        // fragment.onClick(callbackArg_0)
        fragmentJavaLangObjectNull_1 = (fragmentJavaLangObjectNull) != (null);
        if (fragmentJavaLangObjectNull_1) {
            fragmentJavaLangObjectNull.onClick(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings, so this one bit refreshes every
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A non-String value for title, password or subtitle throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((NewPasswordFragment) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.message == variableId) {
            // BR.message carries the password for this binding.
            setPassword((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPassword(@Nullable String Password) {
        this.password = Password;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute hintText's text and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable NewPasswordFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x1. The click callback reads the field
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a setter called during the pass queues
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Copying into locals keeps one pass on one consistent set of values.
        String title = this.title;
        String password = this.password;
        String subtitle = this.subtitle;
        // !password.equals("")
        boolean passwordEqualsString = false;
        // password != null ? !password.equals("") : false
        boolean passwordJavaLangObjectNullPasswordEqualsString = false;

        // For example, "1234" gives true and sets 0x40. Null also gives true and sets 0x40. An
        // empty string gives false and sets 0x20.
        if ((dirtyFlags & 0x14L) != 0) {

            // read !password.equals("")
            passwordEqualsString = !(password != null ? password.equals("") : false);
            if ((dirtyFlags & 0x14L) != 0) {
                if (passwordEqualsString) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Only the 0x40 case reaches this point, and null then fails the second test. So "1234"
        // gives true, while both null and an empty string leave it false.
        if ((dirtyFlags & 0x14L) != 0 && passwordEqualsString) {

            // read password != null ? !password.equals("") : false
            passwordJavaLangObjectNullPasswordEqualsString = (dirtyFlags & 0x40L) != 0 && (password) != (null);
        }
        // The wrapper is final, so the listener is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mboundView1);
        }
        // Mask 0x18 means subtitle changed or a full rebind is due.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The text is set even when hintText is hidden, so it can be null or empty.
            BindingAdapterKt.setVisible(this.hintText, passwordJavaLangObjectNullPasswordEqualsString);
            TextViewBindingAdapter.setText(this.hintText, password);
        }
        // Mask 0x12 means title changed or a full rebind is due.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
