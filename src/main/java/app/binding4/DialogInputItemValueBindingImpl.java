/*
 * Data binding for a dialog layout whose one bound value is the icon of a ServiceRequest.
 * setHandler or setVariable stores the request and sets a dirty bit; later, executeBindings loads
 * the request's icon URL into the image view at binding slot 1. Bit 0x1 (handler changed) and bit
 * 0x2 (full invalidation) share one long guarded by the instance lock. executeBindings copies and
 * clears that long, then redraws only if either bit was set.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.ServiceRequest;
import com.garrefen.userprebooking.BR;

import com.garrefen.library.widget.AhaButton;
import com.garrefen.library.widget_v1.AhaNavigationBar;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

public class DialogInputItemValueBindingImpl extends DialogInputItemValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no bound expressions to slots 2 to 5 of the bindings array. Slots 0
     * and 1 hold the tagged root and logo view, which is why the count passed to mapBindings is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rvStopPoints, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
    }

    private final LinearLayoutCompat root;
    private final AppCompatImageView logoView;
    // state
    private long dirtyFlags = 0xffffffffffffffffL;

    private DialogInputItemValueBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (AhaButton) bindings[5]
                , (RecyclerView) bindings[3]
                , (AhaNavigationBar) bindings[2]
        );
        this.root = (LinearLayoutCompat) bindings[0];
        // Clears the tags mapBindings used to locate these views.
        this.root.setTag(null);
        this.logoView = (AppCompatImageView) bindings[1];
        this.logoView.setTag(null);
        setRootTag(root);
        // Queues a first pass so the icon view is bound even if setHandler is never called.
        invalidateAll();
    }

    public DialogInputItemValueBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs after this point sets its bit
            // again, so its change is drawn on the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ServiceRequest varHandler = handler;

        final long handlerFlags = dirtyFlags & 0x3L;
        // read handler.iconUrl
        final String iconUrl = handlerFlags != 0L && varHandler != null ? varHandler.getIconUrl() : null;
        // Runs when either bit is set. After setHandler(null), or invalidateAll with no handler, a
        // null URL is passed to loadImageUrl.
        if (handlerFlags != 0L) {
            BindingAdapterKt.loadImageUrl(this.logoView, iconUrl, null, null);
        }
    }

    @Override
    public void setHandler(@Nullable ServiceRequest handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The notification uses BR.serviceRequest, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(BR.serviceRequest);
        super.requestRebind();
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
            // Assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 alone already makes
            // executeBindings redraw from the current handler.
            dirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (BR.serviceRequest == variableId) {
            setHandler((ServiceRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
