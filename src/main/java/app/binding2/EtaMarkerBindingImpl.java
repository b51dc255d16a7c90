/*
 * Builds the marker binding from an already inflated root. mapBindings collects the root and three
 * id-tagged views into a four-slot array, and the private constructor hands the three views to the
 * base class while keeping the root LinearLayout itself. No variables or observable fields exist,
 * so the dirty-flag methods only track whether a rebind is pending, and executeBindings just
 * clears that flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userpostbooking.R;

public class EtaMarkerBindingImpl extends EtaMarkerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number is an index into the array mapBindings returns; slot 0 is taken by the
        // root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eta_marker_txt, 1);
        sViewsWithIds.put(R.id.indicatior_v, 2);
        sViewsWithIds.put(R.id.eta_marker_time_txt, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public EtaMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base-class parameter order, not slot order: slot 3 becomes
     * etaMarkerTimeTxt, slot 1 etaMarkerTxt and slot 2 indicatorView.
     */
    private EtaMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer runs right after super() returns, so this call
        // replaces that initial value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
