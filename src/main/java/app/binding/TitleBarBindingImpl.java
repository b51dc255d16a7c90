/*
 * Implements the title bar binding. It maps the layout's views into an array, stores the title
 * given to setTitle, and on each bind pass writes the title into titleText, hiding that text when
 * the title is null or empty. Changes are tracked in mDirtyFlags under a lock: setTitle sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings takes and clears them. Either bit triggers the
 * same work, so an invalidate and a title change lead to the same update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrefen.library.RequestCodes;
import com.garrefen.library.R;

public class TitleBarBindingImpl extends TitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for mapBindings: backBtn goes to slot 2 and closeBtn to
        // slot 3. The constructor reads slot 0 as the root and slot 1, which has no entry here, as
        // titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public TitleBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching indices 0 to 3 read by the constructor below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and titleText after mapBindings has used them to fill the
        // array.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so titleText gets its text and
        // visibility even if setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title id (RequestCodes.FIRST_CODE) is accepted. Any other id returns false and changes nothing.
        if (RequestCodes.FIRST_CODE == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Several calls before the next pass leave only the last title to apply, since
        // executeBindings reads the field once.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the title changed, using
        // RequestCodes.FIRST_CODE as its property id.
        notifyPropertyChanged(RequestCodes.FIRST_CODE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setTitle arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean titleNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxTitleVisAndroidViewVISIBLEAndroidViewGONE = 0;
        boolean titleEmpty = false;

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


        // Example: a null title gives titleEmpty true, "" gives true through equals, and "Pay"
        // gives false. The null test comes first so equals is never called on null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (titleNull) {
                        titleEmpty = titleNull;
                }
                else {

                        // read title.equals("")
                        titleEmpty = (title.equals(""));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(titleEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        // the title is hidden when it is null or empty
                        androidxDatabindingViewDataBindingSafeUnboxTitleVisAndroidViewVISIBLEAndroidViewGONE = titleEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are applied together: for null the text is set to null and
            // hidden with GONE, while "Pay" is set and shown with VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTitleVisAndroidViewVISIBLEAndroidViewGONE);
        }
    }
    /**
     * Field initializers run after the superclass constructor, so this all-ones value is in place
     * before the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
