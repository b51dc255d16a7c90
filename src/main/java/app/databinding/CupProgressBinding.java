/*
 * Keeps a milestone cup item in step with two bound values, a progress fraction and a completed
 * flag. Each setter stores its value in the inherited field, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later reads and clears those bits under the object's lock
 * and updates only the views whose inputs changed. Progress drives the guideline position and
 * which of the two cup images is shown, while completed picks the drawable for both images. Bit
 * 0x1 stands for progress, 0x2 for completed and 0x4 for a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CupProgressBinding extends LayoutItemMilestoneBinding  {

    /**
     * There are no included layouts and no ID-only views, so every slot of the binding array is a
     * view that carries a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    /**
     * mapBindings walks the root once and fills a four-slot array: slot 0 is the root layout, slot
     * 1 the guideline passed to the superclass, and slots 2 and 3 the two image views.
     */
    public CupProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CupProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Clears the tags that mapBindings relied on, now that the views are held in fields.
        this.guideline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies both values even if
        // neither setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: 0x4 alone is enough, because both
                // the 0x5 and 0x6 masks in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        // Returns false for any ID other than the two it handles, which tells the caller the
        // variable is not used here. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (114 == variableId) {
            setProgress((java.lang.Float) variable);
        }
        else if (61 == variableId) {
            setCompleted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Float Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified here, but the views only change later in executeBindings, not
        // inside this setter.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setCompleted(@Nullable Boolean Completed) {
        this.completed = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean progressJavaLangObjectNullBooleanFalseProgressFloatProgress20fOnefloatProgressJavaLangObjectproject = false;
        boolean visibleTrue = false;
        float progress = 0f;
        android.graphics.drawable.Drawable androidxAppcompatResourcesAppCompatResourcesGetDrawableMboundView2ContextCompletedBooleanTrueComGarrefenUserRDrawableIcCupAchivedComGarrefenUserRDrawableIcCupGray = null;
        java.lang.Float progressPfProgress = this.progress;
        android.graphics.drawable.Drawable androidxAppcompatResourcesAppCompatResourcesGetDrawableMboundView3ContextIfCompletedIcCupAchivedElseIcCupGray = null;
        boolean completedBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {

                    // read ViewDataBinding.safeUnbox(Progress)
                    progress = ViewDataBinding.safeUnbox(progressPfProgress);


                // safeUnbox maps a null progress to 0f. A value below 1 makes the first image
                // visible and exactly 1 makes the second visible. For example, 0.4 passes true
                // only for mboundView2 and 1.0 passes true only for mboundView3, while a value
                // above 1 passes false to both.
                progressJavaLangObjectNullBooleanFalseProgressFloatProgress20fOnefloatProgressJavaLangObjectproject = (progress) < (1.0f);
                visibleTrue = (progress) == (1.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewDataBinding.safeUnbox(Completed)
                    completedBoolean = ViewDataBinding.safeUnbox(completed);
            if((dirtyFlags & 0x6L) != 0) {
                if(completedBoolean) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read Completed ? @drawable/ic_cup_achived : @drawable/ic_cup_gray
                androidxAppcompatResourcesAppCompatResourcesGetDrawableMboundView2ContextCompletedBooleanTrueComGarrefenUserRDrawableIcCupAchivedComGarrefenUserRDrawableIcCupGray = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), completedBoolean ? com.garrefen.user.R.drawable.ic_cup_achived : com.garrefen.user.R.drawable.ic_cup_gray);
                // read Completed ? @drawable/ic_cup_achived : @drawable/ic_cup_gray
                androidxAppcompatResourcesAppCompatResourcesGetDrawableMboundView3ContextIfCompletedIcCupAchivedElseIcCupGray = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), completedBoolean ? com.garrefen.user.R.drawable.ic_cup_achived : com.garrefen.user.R.drawable.ic_cup_gray);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The guideline receives the boxed progress as stored, not the unboxed value, so a
            // null progress reaches the adapter as null.
            com.garrefen.userwidget.BindingAdapterKt.setGuidePercent(this.guideline, progressPfProgress);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.mboundView2, progressJavaLangObjectNullBooleanFalseProgressFloatProgress20fOnefloatProgressJavaLangObjectproject);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.mboundView3, visibleTrue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both images get the same drawable: the achieved cup when completed is true, and the
            // gray cup when it is false or null, because safeUnbox turns null into false.
            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.mboundView2, androidxAppcompatResourcesAppCompatResourcesGetDrawableMboundView2ContextCompletedBooleanTrueComGarrefenUserRDrawableIcCupAchivedComGarrefenUserRDrawableIcCupGray);
            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.mboundView3, androidxAppcompatResourcesAppCompatResourcesGetDrawableMboundView3ContextIfCompletedIcCupAchivedElseIcCupGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
