/*
 * Concrete binding for a message dialog layout built on LayoutSpecialRequestInfoBinding, with an
 * icon loaded from a URL and an action text view. setTitle and setDescription store strings in the
 * inherited fields and mark dirty bits. executeBindings then shows or hides the icon and loads it
 * from one stored string, and writes the other string into actionView. Slots 1 and 2 are the icon
 * and action views, slots 3 and 4 come from view IDs, and slot 0 is the root.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userprebooking.BR;

public class MessageDialogBindingImpl extends LayoutSpecialRequestInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These IDs map to slots 3 and 4, which the private constructor casts to the two
        // AppCompatTextView arguments taken from bindings[3] and bindings[4].
        sViewsWithIds.put(R.id.messageTxt, 3);
        sViewsWithIds.put(R.id.positiveBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bits: 0x1 is set by setTitle, 0x2 by setDescription, and 0x4 marks a full rebind from
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MessageDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));}
    private MessageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the icon, root and action views; the views in
        // slots 3 and 4 are not touched here.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Unknown variable IDs return false and change nothing.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.description = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.title = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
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
            // Takes a snapshot and resets under the lock, so a setter running meanwhile leaves its
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.description;
        java.lang.String url = this.title;
        // 0x5 selects the setTitle bit or a full rebind; 0x6 selects the setDescription bit or a
        // full rebind. Example: flags 0x1 give 0x1 & 0x6 = 0, so only the action text is updated
        // and the icon is left as it is.
        long flag_title = dirtyFlags & 0x5L;
        long flag_url = dirtyFlags & 0x6L;
            boolean condition_icon = false;
            if (flag_url != 0) {
                 // Computed only when the icon branch below will run, since that branch tests the
                 // same mask.
                 condition_icon = app.util2.DataUtilsKt.isNonEmpty(url);
        }
        if (flag_url != 0) {
            // Visibility and the image load read the same string, so the URL requested is the one
            // that decided whether the icon is shown.
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.iconView, condition_icon);

            com.garrefen.userwidget.BindingAdapterKt.loadImageUrl(this.iconView, url, null, null);
        }
        if (flag_title != 0) {
            // Writes through the data-binding text adapter rather than calling setText on the view
            // directly.
            TextViewBindingAdapter.setText(this.actionView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    */
}
