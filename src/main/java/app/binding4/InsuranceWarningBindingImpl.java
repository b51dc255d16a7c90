/*
 * Concrete binding for the insurance warning dialog: it maps ten view slots, routes three button
 * clicks to the SkipValueDeclarationDialog callback, and shows or hides the confirm button based
 * on the warning text. Setters record a dirty bit and request a rebind. executeBindings later
 * reads and clears the bits under the lock, attaches the click listeners on a full rebind, and
 * updates confirm visibility when the text changed. Each click listener carries a numeric source
 * ID that _internalCallbackOnClick switches on, reading the current callback at click time.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import app.dialog2.SkipValueDeclarationDialog;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.userprebooking.BR;

public class InsuranceWarningBindingImpl extends InsuranceWarningBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 come from view IDs. Slots 1 to 3 hold the confirm, cancel and skip buttons,
        // which mapBindings locates without an entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.ctSkipInsuranceWarning, 6);
        sViewsWithIds.put(R.id.ivWarning, 7);
        sViewsWithIds.put(R.id.tvWarningTitle, 8);
        sViewsWithIds.put(R.id.cbxAuto, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;
    /**
     * The listener objects are created once, with source IDs 3 (skip), 1 (confirm) and 2 (cancel).
     * The ID is what selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    /**
     * Bits: 0x1 means warningText changed, 0x2 means callback changed, and 0x4 means full rebind.
     * The constructor sets 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public InsuranceWarningBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));}
    private InsuranceWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the root and the three tag-located buttons after mapBindings has used
        // them to find the views.
        this.cancelBtn.setTag(null);
        this.skipBtn.setTag(null);
        this.confirmBtn.setTag(null);
        setRootTag(root);
        // listeners
        this.skipClickListener = new OnClickListener(this, 3);
        this.confirmClickListener = new OnClickListener(this, 1);
        this.cancelClickListener = new OnClickListener(this, 2);
        // Runs last so the listeners already exist when the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings include, so
                // the first pass sets both the listeners and the confirm visibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an ID that is neither warningText nor callback, and leaves the state
        // unchanged.
        if (BR.warningText == variableId) {
            setWarningText((java.lang.String) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((SkipValueDeclarationDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWarningText(@Nullable java.lang.String WarningText) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // value.
        this.warningText = WarningText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.warningText);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable SkipValueDeclarationDialog Callback) {
        this.callback = Callback;
        synchronized(this) {
            // The 0x2 bit is recorded but matches neither mask in executeBindings, because clicks
            // read this.callback directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a setter that runs during binding
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String warningText = this.warningText;
        // 0x5 covers a warningText change or a full rebind; 0x4 covers only a full rebind.
        // Example: after construction and setCallback the flags are 0x6, so both masks are
        // non-zero. A later setCallback alone gives 0x2, both masks are zero, and the views are
        // left untouched.
        long flag_warningText = dirtyFlags & 0x5L;
        long flag_listener = dirtyFlags & 0x4L;
            boolean condition_confirmBtn = false;
            if (flag_warningText != 0) {
                 condition_confirmBtn = app.util2.DataUtilsKt.isNonEmpty(warningText);
        }
        if (flag_listener != 0) {
            // Listeners are attached only on a full rebind because they are fixed objects created
            // once in the constructor.
            this.cancelBtn.setOnClickListener(this.cancelClickListener);
            this.skipBtn.setOnClickListener(this.skipClickListener);
            this.confirmBtn.setOnClickListener(this.confirmClickListener);
        }
        if (flag_warningText != 0) {
            // Applied only under the same mask that computed condition_confirmBtn, so its false
            // default never reaches the view.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.confirmBtn, condition_confirmBtn);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the confirm button's listener.
            case 1: {
                // Each branch copies the field into a local and skips the call when no callback is
                // set, so a click before setCallback does nothing.
                SkipValueDeclarationDialog callback = this.callback;
                boolean callbackJavaLangObjectNull;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.openBenefitPage();
                }
                break;
            }
            // Source 2 is the cancel button's listener.
            case 2: {
                SkipValueDeclarationDialog callback = this.callback;
                boolean callbackJavaLangObjectNull;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onCancel();
                }
                break;
            }
            // Source 3 is the skip button's listener. A source ID outside 1 to 3 matches no case
            // and is ignored.
            case 3: {
                SkipValueDeclarationDialog callback = this.callback;
                boolean callbackJavaLangObjectNull;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onDeclineClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): warningText
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    */
}
