/*
 * Concrete data binding for a saved-place shortcut, driven by three variables: a SavePlace, an
 * Integer position and a Boolean enabled. Each setter stores its value, sets its own dirty bit
 * under the lock, notifies property observers and requests a rebind. executeBindings snapshots and
 * clears the flags, then updates only the views whose inputs changed: the address text from the
 * place's address name, the action image from the position, and the icon visibility from enabled.
 * No fields are observed, so onFieldChange never asks for a rebind.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.model.SavePlace;
import com.garrefen.userwidget.BindingAdapterKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userprebooking.BR;

public class SavedPlaceShortcutBindingImpl extends SavedPlaceShortcutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // views
    @NonNull
    private final AppCompatTextView addressText;

    /**
     * Bit 1 is savePlace, 2 is position, 4 is enabled and 8 is invalidateAll. The initial -1 sets
     * every bit, so the first pass refreshes all views.
     */
    private long mDirtyFlags = -1L;

    public SavedPlaceShortcutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, 1 the action image, 2 the icon image and 3 the address
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SavedPlaceShortcutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        // Tags are cleared after mapping; setRootTag then attaches this binding to the root view.
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (AppCompatTextView) bindings[3];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but each mask in executeBindings includes 8, so a full invalidate
            // still refreshes all three views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id to the matching setter. An unknown id returns false. A value of
        // the wrong type throws ClassCastException in the cast.
        if (BR.savePlace == variableId) {
            setSavePlace((SavePlace) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Stored before the flag is set. notifyPropertyChanged then tells observers of this
        // binding that BR.enabled changed.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.enabled);
        // Only schedules a pass, so setting all three variables in a row leads to a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setSavePlace(@Nullable SavePlace savePlace) {
        this.mSavePlace = savePlace;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.savePlace);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs after this
            // point marks new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        SavePlace savePlace = this.mSavePlace;
        Integer position = this.mPosition;
        Boolean enabled = this.mEnabled;
        // values
        String addressTextTextValue = null;
        int positionResourceValue = 0;
        boolean enabledVisible = false;

        // Read values
        if ((dirtyFlags & 0x9L) != 0) {
            if (savePlace != null) {
                addressTextTextValue = savePlace.getAddressName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the position bit (2) plus 8. safeUnbox turns a null position into 0, and any
            // other value is passed on unchanged, so position 3 gives a resource value of 3.
            positionResourceValue = ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the enabled bit (4) plus 8. A null enabled unboxes to false.
            enabledVisible = ViewDataBinding.safeUnbox(enabled);
        }

        // Set values

        if ((dirtyFlags & 0xcL) != 0) {
            // visible binding
            BindingAdapterKt.setVisible(this.iconView, enabledVisible);
        }
        // Applied only when the position or a full invalidate is pending, so repeated place or
        // enabled changes leave the image alone.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapterKt.setImageResource(this.actionView, positionResourceValue);
        }
        // Same 0x9 mask as the read step, so the text is set only in passes where
        // addressTextTextValue was computed.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressTextTextValue);
        }
    }
}
