/*
 * Binds the reset-password screen: the back image sends clicks to the fragment, and the title
 * string is written into the tvPasswordError view. setTitle marks bit 0x2, setFragment 0x4 and
 * invalidateAll 0x20. executeBindings attaches the listener only on 0x20 and rewrites the text on
 * 0x2 or 0x20. Three further setters only store their values.
 */
package app.binding3;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.generated.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;

import com.garrefen.userauth.R;
import com.garrefen.userauth.password.ResetPasswordFragment;

public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    // listeners
    private final View.OnClickListener backClickListener;

    private long dirtyFlags = -1L;

    /**
     * There is no switch on sourceId, so any number forwards the click. A null fragment makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // fragment
        ResetPasswordFragment fragment = this.mFragment;
        // fragment != null
        if (fragment != null) {
            // fragment.onClick(callbackArg_0)
            fragment.onClick(callbackArg_0);
        }
    }

    /**
     * Bit 0x4 matches no mask in executeBindings; the listener reads the fragment when clicked.
     */
    @Override
    public void setFragment(@Nullable ResetPasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit, notification or rebind. executeBindings reads none
     * of mLoading, mShowError or mErrorMessage.
     */
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Like setLoading, this only stores the value.
     */
    public void setShowError(@Nullable Boolean ShowError) {
        this.mShowError = ShowError;
    }
    /**
     * Like setLoading, this only stores the value.
     */
    public void setErrorMessage(@Nullable SpannableString ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        // Example: setTitle alone leaves 0x2, so this step is skipped and only the text is
        // rewritten. setFragment alone leaves 0x4, and nothing here runs.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBack.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvPasswordError, title);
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
                // 0x20 is in both masks executeBindings tests, so a full refresh reattaches the
                // listener and rewrites the text.
                dirtyFlags = 0x20L;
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
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ResetPasswordFragment) variable);
        }
        else if (BR.errorMessage == variableId) {
            setErrorMessage((SpannableString) variable);
        }
        else if (BR.showError == variableId) {
            setShowError((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public ResetPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrefen.library.widget.InputCodeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slots 0 to 2 were located by tag and have their tags cleared; slots 3 and 4 come from
        // the id map.
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPasswordError.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
        static {
             sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.edtPassword, 3);
            sViewsWithIds.put(R.id.tvPasswordError, 4);
    }
}
