/*
 * Concrete binding for a saved-place section: a title text and a container, both clickable, plus a
 * RecyclerView found by ID, with a DeliveryHomeFragment as its only variable. setFragment stores
 * the fragment and marks a dirty bit, while executeBindings attaches the two click listeners only
 * on a full rebind. Each listener carries a source ID, and _internalCallbackOnClick reads the
 * current fragment at click time. Both clicks therefore reach openSavedPlaces whenever a fragment
 * is set, and do nothing otherwise.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import com.garrefen.userwidget.generated.callback.OnClickListener;
import com.garrefen.userprebooking.BR;

public class SavedPlaceBindingImpl extends SavedPlaceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by ID (slot 3). The title and container are slots 1 and
        // 2, located without an entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.rvSavedPlace, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    /**
     * Created once in the constructor with source IDs 1 and 2. They never change, so they are
     * attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    /**
     * Bits: 0x1 means the fragment changed and 0x2 means full rebind.
     */
    private long dirtyFlags = -1L;

    public SavedPlaceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title, container and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));}
    private SavedPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags used to find these views; the RecyclerView in slot 3 is left alone.
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new OnClickListener(this, 1);
        this.secondaryClickListener = new OnClickListener(this, 2);
        // Runs after the listeners exist so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Any other variable ID returns false.
        if (BR.fragment == variableId) {
            setFragment((com.garrefen.userprebooking.delivery.DeliveryHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrefen.userprebooking.delivery.DeliveryHomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The 0x1 bit is not tested in executeBindings, so setting the fragment changes no
            // view; clicks pick up the fragment from the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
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
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot and resets under the lock, so a setter running meanwhile sets a
            // fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the first pass attaches both listeners. A
        // setFragment afterwards gives 0x1, the test fails, and the listeners are not reassigned.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(this.primaryClickListener);
            this.container.setOnClickListener(this.secondaryClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the title's listener.
            case 1: {
                // fragment.openSavedPlaces()
                com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull;

                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click before setFragment finds null and does nothing.
                if (fragmentJavaLangObjectNull) {

                    fragment.openSavedPlaces();
                }
                break;
            }
            // Source 2 is the container's listener and calls the same method as source 1. An
            // unknown ID matches no case.
            case 2: {
                // fragment.openSavedPlaces()
                com.garrefen.userprebooking.delivery.DeliveryHomeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.openSavedPlaces();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    */
}
