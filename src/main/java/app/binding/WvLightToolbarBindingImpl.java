/*
 * Shows a title on the light toolbar. setTitle stores the string, marks it dirty and requests a
 * rebind. executeBindings then sets the text and hides the title view when the string is null or
 * empty. The back button is only located by ID and has no binding applied here. Dirty state lives
 * in mDirtyFlags, guarded by the object lock, with 0x1 for the title and 0x2 for full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.R;
import com.garrefen.library.RequestCodes;

public class WvLightToolbarBindingImpl extends WvLightToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts. lightBackBtn is found by ID into slot 2, while the title
        // view (slot 1) and the root (slot 0) are found by their binding tags.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lightBackBtn, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WvLightToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private WvLightToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass sets the title text and visibility
                // even if setTitle was never called.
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
        // FIRST_CODE is the title variable ID. A non-String value throws ClassCastException, and
        // any other ID is reported as not set.
        if (RequestCodes.FIRST_CODE == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RequestCodes.FIRST_CODE);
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
            // The flags are snapshotted and cleared together under the lock, so a setTitle call
            // during the pass is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean titleNull = false;
        boolean titleEmpty = false;
        boolean titleNullOrEmpty = true;
        int titleVisibility = 0;

        // The null check sets bit 0x20 for null or 0x10 for not null, and 0x10 is what lets the
        // equals test below run.
        if ((dirtyFlags & 0x3L) != 0) {


                // read title == null
                titleNull = (title) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // read title.equals("")
        if ((dirtyFlags & 0x10L) != 0 && title != null) {
            // Reached only when the title is non-null, so equals cannot throw; the explicit null
            // test repeats that guard.
            titleEmpty = title.equals("");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (!titleNull) {
                // titleNullOrEmpty starts true, so a null title keeps it true without calling
                // equals. Examples: null or an empty string give true, and the view is set to
                // GONE. A title of Help gives false, so titleVisibility stays 0, which is
                // View.VISIBLE.
                titleNullOrEmpty = titleEmpty;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(titleNullOrEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read title == null || title.equals("") ? View.GONE : View.VISIBLE
            if (titleNullOrEmpty) {
                titleVisibility = android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are written together on every pass whose flags meet 0x3, so a
            // title that becomes empty is both cleared and hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
    }
}
