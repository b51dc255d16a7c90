/*
 * Binds the vouchers screen layout, which has no variables: the constructor maps the root and
 * eight id-found views into the base class, and the rebind cycle only raises and clears a single
 * dirty bit. invalidateAll sets bit 1 and requests a rebind, hasPendingBindings reports that bit,
 * and executeBindings clears it without touching any view.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import com.google.android.material.button.MaterialButton;

public class VouchersBindingImpl extends VouchersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags = -1;

    static {
        // Indices 1 to 8 come from ids and index 0 is the root, giving the nine slots passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.edtPromoCode, 2);
        viewsWithIds.put(R.id.btnClearText, 3);
        viewsWithIds.put(R.id.btnApplyCode, 4);
        viewsWithIds.put(R.id.tvErrorMessage, 5);
        viewsWithIds.put(R.id.rcvPromoList, 6);
        viewsWithIds.put(R.id.layoutEmptyPromo, 7);
        viewsWithIds.put(R.id.tvEmpty, 8);
    }

    private VouchersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange has no fields to handle.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (AppCompatImageView) bindings[3],
                (AppCompatEditText) bindings[2], (LinearLayout) bindings[7], (RecyclerView) bindings[6],
                (Toolbar) bindings[1], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 1 pending until the first executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so a pass only resets the flag under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 outright; it is the only bit this binding uses.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    public VouchersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match the root plus the eight ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
}
