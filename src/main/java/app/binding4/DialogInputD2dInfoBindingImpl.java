/*
 * Binds a dialog layout's views to three variables (title, count and order) and pushes their
 * values onto those views. Each setter stores its value, sets a bit in dirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views that depend on them. The title goes to setHtmlText for descriptionTxt,
 * and the test count > 1 goes to setVisible for two bound views. Order is stored but feeds no
 * view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.BR;

public class DialogInputD2dInfoBindingImpl extends DialogInputD2dInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids mapped to their slots in the bindings array; slots 0 to 3 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.ivD2d, 6);
        sViewsWithIds.put(R.id.rvStopPoints, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public DialogInputD2dInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest being btnConfirm at 9; the private
        // constructor then casts the filled array slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogInputD2dInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.garrefen.library.widget.AhaButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garrefen.library.widget_v1.AhaNavigationBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view kept in a field has its tag cleared once it is held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.descriptionTxt.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then replaces the all-ones
        // initial flags with 0x8 so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which executeBindings tests through both masks 0xa and 0x9, so
                // this one bit forces both the visibility and the description refresh.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.order == variableId) {
            setOrder((app.api.model.ServiceRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x1 is set before the rebind request; the 0x9 mask in executeBindings then
            // refreshes only descriptionTxt.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable app.api.model.ServiceRequest Order) {
        // Only stores the request: no bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.order = Order;
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x2 matches the 0xa mask, so the next pass recomputes visibility but leaves the
            // description untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // marks the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Title = this.title;
        boolean countAboveOne = false;
        java.lang.Integer Count = this.count;

        // Example: after setCount(3) the flags are 0x2, and 0x2 & 0xa is nonzero, so countAboveOne
        // becomes true. safeUnbox turns a null count into 0, which yields false.
        if ((dirtyFlags & 0xaL) != 0) {

                // read Count > 1
                countAboveOne = (ViewDataBinding.safeUnbox(Count)) > (1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.mboundView2, countAboveOne);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.mboundView3, countAboveOne);
        }
        // After setCount(3) alone, 0x2 & 0x9 is 0, so the HTML description is not rebound.
        if ((dirtyFlags & 0x9L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setHtmlText(this.descriptionTxt, Title);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): count
        flag 2 (0x4L): order
        flag 3 (0x8L): null
    flag mapping end*/
}
