/*
 * Concrete add-card binding. `mapBindings` fills a 17-slot array: slots 9–16 come from the id
 * table, and slots 0–8 hold the root and the eight clickable views, which the constructor casts
 * into the base fields. Eight click listeners, each carrying a source id from 1 to 8, route every
 * click to `_internalCallbackOnClick`, which forwards the `View` argument to the current
 * `mAction`. The listeners are attached once, in the first binding pass after `invalidateAll` sets
 * `0x2L`. Setting the action only sets `0x1L` and attaches nothing, because each click reads
 * `mAction` afresh.
 */
package com.garrefen.userwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userwidget.BR;
import com.garrefen.userwidget.R;
import com.garrefen.userwidget.generated.callback.OnClickListener;

public class BottomsheetAddNewCardBindingImpl extends BottomsheetAddNewCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the eight views without click handling are listed here, as slots 9–16. Slots 1–8
        // are not in this table and are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.vTop, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.dTop, 11);
        sViewsWithIds.put(R.id.ivICard, 12);
        sViewsWithIds.put(R.id.dCenter, 13);
        sViewsWithIds.put(R.id.ivATMCard, 14);
        sViewsWithIds.put(R.id.lnLinkCardNote, 15);
        sViewsWithIds.put(R.id.tvNote, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * One listener per clickable view. Each is created once and reused for the life of the
     * binding.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public BottomsheetAddNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomsheetAddNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order. For example, `bindings[8]` becomes
        // `btnAddCard`, `bindings[1]` becomes `ivClose` and `bindings[4]` becomes `rbICard`.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Clears the mapping tags on the root and on the eight clickable views after they have
        // been found.
        this.btnAddCard.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbATMCard.setTag(null);
        this.rbICard.setTag(null);
        this.tvATMCard.setTag(null);
        this.tvATMCardDes.setTag(null);
        this.tvICard.setTag(null);
        this.tvICardDes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        // Each source id must match a case in `_internalCallbackOnClick`. For example, listener 8
        // is set on `btnAddCard` in `executeBindings`.
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, so every listener field is assigned before any binding pass can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending `0x1L` is dropped. This loses nothing,
                // because the action is read at click time rather than during binding.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell this layout does not
        // declare it.
        if (BR.action == variableId) {
            // A value that is not a `Function1` makes this cast throw `ClassCastException`.
            setAction((kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> Action) {
        // Stores first, so a click that arrives after this line already uses the new action, even
        // before any rebind.
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that `BR.action` changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during the pass sets fresh
        // flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial-bind flag attaches listeners. An action-only pass (`0x1L`) does nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener-to-view mapping: 8 `btnAddCard`, 1 `ivClose`, 7 `rbATMCard`, 4 `rbICard`, 5
            // `tvATMCard`, 6 `tvATMCardDes`, 2 `tvICard`, 3 `tvICardDes`.
            this.btnAddCard.setOnClickListener(mCallback8);
            this.ivClose.setOnClickListener(mCallback1);
            this.rbATMCard.setOnClickListener(mCallback7);
            this.rbICard.setOnClickListener(mCallback4);
            this.tvATMCard.setOnClickListener(mCallback5);
            this.tvATMCardDes.setOnClickListener(mCallback6);
            this.tvICard.setOnClickListener(mCallback2);
            this.tvICardDes.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight cases do the same thing, so the source id does not change behavior; the action
        // can only tell clicks apart by the `View` argument. Each case reads `mAction` once, so
        // the null check and the call see the same value even if `setAction` runs in between.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    // The returned `Unit` is ignored. A null action makes the click a no-op.
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.invoke(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): null
    flag mapping end*/
}
