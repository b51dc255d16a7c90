/*
 * Binds the announcement screen's layout to one boolean and uses it to choose which of two views
 * is shown. The constructor fills a six-slot view array through mapBindings, hands the typed views
 * to the base class, then queues a first rebind. setEmptyShown and invalidateAll set bits in a
 * dirty mask guarded by a lock on this object. executeBindings later takes and clears that mask
 * and pushes the value to both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrefen.user.R;

public class AnnouncementBindingImpl extends FragmentAnnouncementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only slots 3 to 5 are found by view id. Slots 0 to 2 (the root layout, the list and the
        // empty scroll view) come from the layout's binding tags, which is why those three views
        // get setTag(null) below.
        android.util.SparseIntArray sViewsWithIds_ = new android.util.SparseIntArray();
        sViewsWithIds_.put(R.id.icNav, 3);
        sViewsWithIds_.put(R.id.srlAnnouncement, 4);
        sViewsWithIds_.put(R.id.empty_view, 5);
        sViewsWithIds = sViewsWithIds_;
    }

    @NonNull

    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;


    public AnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private AnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );

        this.announcementList.setTag(null);

        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyScrollView.setTag(null);

        setRootTag(root);

        // Runs last so that the first pass sees every field already assigned.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {
                // Replaces any earlier bits with flag 1 alone. executeBindings tests the mask 0x3,
                // so this still refreshes both views.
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

        if (69 == variableId) {

            // The cast unboxes, so a null value throws NullPointerException. Any id other than 69
            // returns false and stores nothing.
            setEmptyShown((boolean) variable);

        }

        else {

            variableSet = false;

        }

            return variableSet;

    }

    @Override

    public void setEmptyShown(boolean EmptyShown) {

        this.mEmptyShown = EmptyShown;

        synchronized(this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(69);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            dirtyFlags = mDirtyFlags;

            // The mask is read and cleared in one locked step. A setter that runs during the pass
            // therefore sets a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;

        }

        boolean emptyShown = mEmptyShown;

        boolean emptyShownBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read !emptyShown
                emptyShownBooleanFalse = !emptyShown;

        }

        // Either flag (0x1 or 0x2) selects this branch. For example, emptyShown true sends false
        // to the list and true to the scroll view, so exactly one of the two gets true.
        if ((dirtyFlags & 0x3L) != 0) {

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.announcementList, emptyShownBooleanFalse);

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.emptyScrollView, emptyShown);

        }

    }

    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping

        flag 0 (0x1L): emptyShown

        flag 1 (0x2L): null

    flag mapping end*/

}
