/*
 * Drives the password login layout from four variables: clearVisible, fragment, description and
 * message. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings then tests the bits and updates only the views those
 * variables feed. The back button, the forgot text and the clear button share one click path:
 * three OnClickListener wrappers that pass the clicked view to the fragment's onClick. errorText
 * shows only for a message that is non-null and not empty. A null description makes the
 * description text invisible, and clearVisible controls the clear button.
 */
package app.binding3;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.library.widget.InputCodeView;
import com.garrefen.userauth.R;
import com.garrefen.userauth.password.LoginPasswordFragment;
import com.garrefen.userwidget.BindingAdapterKt;
import app.generated.BR;

public class LoginPasswordFragmentBindingImpl extends LoginPasswordFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 and 7 come from ids because those two views carry no expression. Slots 0 to 5 hold
     * bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root layout, held only so its tag can be cleared.
     */
    private final LinearLayoutCompat mboundView0;
    /**
     * The description text view. It has no public field and is filled only from description.
     */
    private final AppCompatTextView mboundView2;
    /**
     * Wrapper for forgotText, with source id 2.
     */
    @NonNull
    private final View.OnClickListener mboundView3;
    /**
     * Wrapper for clearButton, with source id 3.
     */
    @NonNull
    private final View.OnClickListener mboundView4;
    /**
     * Wrapper for backButton, with source id 1.
     */
    @NonNull
    private final View.OnClickListener mboundView1;
    /**
     * Bits: 0x1 clearVisible, 0x2 fragment, 0x4 description, 0x8 message and 0x10 full rebind.
     * Bits 0x20 and 0x40 are only ever set on the local copy inside executeBindings. The start
     * value of -1 marks everything dirty until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.edtPassword, 7);
    }

    public LoginPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to route. The view with id
        // tvTitle, in slot 6, becomes titleText.
        super(bindingComponent, root, 0
                , (InputCodeView) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
        );
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.clearButton.setTag(null);
        this.forgotText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mboundView3 = new OnClickListener(this, 2);
        mboundView4 = new OnClickListener(this, 3);
        mboundView1 = new OnClickListener(this, 1);
        // Queues the first pass, which sets the listeners, texts and visibility.
        invalidateAll();

    }

    /**
     * Each case copies the fragment into a local before the null check, so the call cannot see a
     * value changed in between. A click with no fragment is dropped. All three ids pass the
     * clicked view, so the fragment tells the sources apart by that view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                LoginPasswordFragment fragmentJavaLangObjectNull = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_1 = false;
                // fragment.onClick(callbackArg_0)
                fragmentJavaLangObjectNull_1 = (fragmentJavaLangObjectNull) != (null);
                if (fragmentJavaLangObjectNull_1) {
                    fragmentJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                LoginPasswordFragment fragmentJavaLangObjectNull = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_1 = false;
                // fragment.onClick(callbackArg_0)
                fragmentJavaLangObjectNull_1 = (fragmentJavaLangObjectNull) != (null);
                if (fragmentJavaLangObjectNull_1) {
                    fragmentJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                LoginPasswordFragment fragmentJavaLangObjectNull = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_1 = false;
                // fragment.onClick(callbackArg_0)
                fragmentJavaLangObjectNull_1 = (fragmentJavaLangObjectNull) != (null);
                if (fragmentJavaLangObjectNull_1) {
                    fragmentJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings (0x11, 0x14, 0x18), so this one
            // bit refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.clearVisible == variableId) {
            setClearVisible((Boolean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((LoginPasswordFragment) variable);
        } else if (BR.description == variableId) {
            setDescription((SpannableString) variable);
        } else if (BR.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        // Bit 0x8 makes the next pass recompute errorText's text and visibility. requestRebind
        // schedules that pass; it does not run it here.
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable LoginPasswordFragment Fragment) {
        // Bit 0x2 is not tested by any mask in executeBindings. The click callbacks read the field
        // directly, so the new fragment applies to the next click.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setClearVisible(@Nullable Boolean ClearVisible) {
        // Null is stored as is and unboxed to false in the next pass.
        this.clearVisible = ClearVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clearVisible);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable SpannableString Description) {
        // Bit 0x4 makes the next pass reset both the text and the invisibility of the description
        // view.
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change can never make this binding
        // dirty.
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

        // Copying the fields into locals makes one pass work on one consistent set of values, even
        // if a setter runs meanwhile.
        String message = this.message;
        SpannableString description = this.description;
        Boolean clearVisible = this.clearVisible;
        // clearVisible
        boolean clearVisibleJavaLangBooleanFalseJavaLangObjectNull = false;
        // description == null
        boolean descriptionJavaLangObjectNull = false;
        // !message.equals("")
        boolean messageEqualsString = false;
        // message != null ? !message.equals("") : false
        boolean messageJavaLangObjectNullMessageEqualsString = false;

        // Mask 0x11 means clearVisible changed or a full rebind is due.
        if ((dirtyFlags & 0x11L) != 0) {
            // read clearVisible
            clearVisibleJavaLangBooleanFalseJavaLangObjectNull = safeUnbox(clearVisible);
        }
        // Mask 0x14 means description changed or a full rebind is due. A null description becomes
        // true here.
        if ((dirtyFlags & 0x14L) != 0) {

            // read description == null
            descriptionJavaLangObjectNull = (description) == (null);
        }
        // messageEqualsString is false only for an empty string. Both null and non-empty text give
        // true. Bit 0x40 or 0x20 records which case applied, for the next step.
        if ((dirtyFlags & 0x18L) != 0) {

            // read !message.equals("")
            messageEqualsString = !(message != null ? message.equals("") : false);
            if ((dirtyFlags & 0x18L) != 0) {
                if (messageEqualsString) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // For example, "Wrong PIN" sets 0x40 and is non-null, so the result is true. Null also
        // sets 0x40 but fails the null test, so it gives false. An empty string sets 0x20 and
        // skips this block, so the result stays false.
        if ((dirtyFlags & 0x18L) != 0 && messageEqualsString) {

            // read message != null ? !message.equals("") : false
            messageJavaLangObjectNullMessageEqualsString = (0x40L & dirtyFlags) != 0 && (message) != (null);
        }

        // The wrapper objects are final, so the listeners are only set on a full rebind.
        if ((0x10L & dirtyFlags) != 0) {

            this.backButton.setOnClickListener(mboundView1);
            this.clearButton.setOnClickListener(mboundView4);
            this.forgotText.setOnClickListener(mboundView3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null description hides the view and also clears its text.
            BindingAdapterKt.setInvisible(this.mboundView2, descriptionJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapterKt.setVisible(this.clearButton, clearVisibleJavaLangBooleanFalseJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // errorText shows only for a non-empty message. Its text is still set to message when
            // hidden, which can be null or empty.
            BindingAdapterKt.setVisible(this.errorText, messageJavaLangObjectNullMessageEqualsString);
            TextViewBindingAdapter.setText(this.errorText, message);
        }
    }
}
