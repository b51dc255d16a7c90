/*
 * Shows a header icon and title that switch between two drawables and two strings, depending on
 * the Boolean selected variable. setSelected, or setVariable with the selected id, stores the
 * value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * runs its work when either bit is set, resolves the resources from the views' own contexts and
 * pushes them through the binding adapters.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userpostbooking.BR;
import com.garrefen.userpostbooking.R;
import com.garrefen.userwidget.BindingAdapterKt;
import androidx.appcompat.content.res.AppCompatResources;

public class CancelReasonHeaderBindingImpl extends CancelReasonHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public CancelReasonHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }


    private CancelReasonHeaderBindingImpl(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // The icon is at slot 2 and the title at slot 1, passed in the order the parent
        // constructor expects.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // The value is stored before the flag is set, and executeBindings later reads it from this
        // field.
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that selected changed, separately from scheduling the
        // rebind.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is copied into a local once, so the whole pass works from one value.
        java.lang.Boolean
                selected = this.selected;
        Drawable iconIcon = null;
        java.lang.String selectedReason1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns null into false, so a null selected gets the order icon and the
            // default description string.
            boolean selectedGetValue = ViewDataBinding.safeUnbox(selected);

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= selectedGetValue ? 0x28L : 0x14L;
            }

            // ride and order cancellations use different icons and descriptions
            iconIcon = AppCompatResources.getDrawable(icon.getContext(), selectedGetValue ? R.drawable.ic_ride_cancelled_reason : R.drawable.ic_order_cancelled_reason);

            if (selectedGetValue) {
                {
                    selectedReason1 = title.getResources().getString(R.string.cancel_reason_description_ride);
                }
            } else {
                {
                    selectedReason1 = title.getResources().getString(R.string.cancel_reason_description);
                }
            }

        }
        // Both views are set together whenever the variable or a full invalidation is pending;
        // with neither bit set they keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setImageDrawable(this.icon, iconIcon);
            TextViewBindingAdapter.setText(this.title, selectedReason1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh and lies inside the 0x3 mask, so the next pass
            // rebinds both views even if selected never changed.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the selected id is accepted, and any other id returns false; a value that is not a
        // Boolean fails the cast.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
