/*
 * Drives a data-bound route panel. Setters store five variables (fragment, showTitle, loading,
 * titleText, count), set a bit in dirtyFlags and request a rebind; executeBindings later consumes
 * those bits and updates only the views whose inputs changed. count chooses between the multi-stop
 * views (rootLayout, rvList, subTitleTxt) and bottomLayout, showTitle picks colors, icon and
 * enabled state, and the included ItemEstimateFeeRouteStopBinding is rebound at the end of each
 * pass. Clicks on four views reach _internalCallbackOnClick through numbered OnClickListener
 * instances, which call into the fragment read at click time. Setters and the binding pass change
 * dirtyFlags inside synchronized(this).
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class TruckPudoBindingImpl extends TruckPudoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 14 must match the slot count passed to mapBindings. Slot 1 (headerLayout) holds
        // an included layout whose root lands in slot 10, and the private constructor casts slot
        // 10 to ItemEstimateFeeRouteStopBinding on that basis.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includes;
        includes.setIncludes(1,
            new String[]{"item_estimate_fee_route_stop"},
            new int[]{10},
            new int[]{R.layout.item_estimate_fee_route_stop});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding expressions, so they only get slots 11 to 13
        // for the base class fields.
        sViewsWithIds.put(R.id.tvRouteHeader, 11);
        sViewsWithIds.put(R.id.ivDropOff, 12);
        sViewsWithIds.put(R.id.tvDropOff, 13);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconImage;
    // listeners
    private final android.view.View.OnClickListener rootClickListener;
    private final android.view.View.OnClickListener leftClickListener;
    private final android.view.View.OnClickListener bottomClickListener;
    private final android.view.View.OnClickListener subTitleClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    public TruckPudoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills the 14-slot array that the private
        // constructor indexes by fixed position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TruckPudoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setContainedBinding fills with
        // includedLayout below; onFieldChange relies on that number.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (ItemEstimateFeeRouteStopBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garrefen.userwidget.TypeWriterTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.includedLayout);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.iconImage.setTag(null);
        this.rvList.setTag(null);
        this.titleTxt.setTag(null);
        this.subTitleTxt.setTag(null);
        this.infoTxt.setTag(null);
        this.leftTxt.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new OnClickListener(this, 3);
        leftClickListener = new OnClickListener(this, 4);
        bottomClickListener = new OnClickListener(this, 2);
        subTitleClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x40, and
                // every mask tested in executeBindings includes 0x40. The included binding keeps
                // its own flags, so it is invalidated separately.
                dirtyFlags = 0x40L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false. A declared id passed a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.garrefen.userprebooking.truck.v3.TruckHomeFragment) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((java.lang.Boolean) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrefen.userprebooking.truck.v3.TruckHomeFragment Fragment) {
        // No mask in executeBindings tests bit 0x2, because the fragment affects no view and is
        // read only when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable java.lang.Boolean showTitle) {
        // The bits are 0x4 for showTitle, 0x8 for loading, 0x10 for titleText and 0x20 for count.
        // ORing them means several setter calls before the next pass merge into one rebind.
        this.mShowTitle = showTitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        this.mCount = count;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is handed the same owner, so its lifecycle-aware bindings follow
        // this one.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedLayout, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ItemEstimateFeeRouteStopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ItemEstimateFeeRouteStopBinding ViewModel, int fieldId) {
        // Only routeStop changes mark bit 0x1; returning true tells the base class a rebind is
        // needed. No mask reads 0x1, and the included binding updates its own views through
        // executeBindingsOn.
        if (fieldId == BR.routeStop) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showTitle = mShowTitle;
        java.lang.Boolean loading = mLoading;
        java.lang.String titleText = mTitleText;
        java.lang.Integer count = mCount;
        android.content.Context iconImageAndroidDrawableDrawable = null;
        java.lang.String subTitleTxtAndroidStringArrangeAddress = null;
        android.graphics.drawable.Drawable subTitleTxtCompatGetDrawableSubTitleTxtContextIcArrangeAddress = null;
        int titleTxtAndroidColorPrimary601 = 0;
        android.graphics.drawable.Drawable iconImageAndroidDrawableDrawableCompatGetDrawableIconImageContextIcPlusCircleOrange = null;
        boolean showTitleSafeUnbox = false;
        boolean loadingSafeUnbox = false;
        boolean countGreaterThanOne = false;
        boolean countAtMostOne = false;
        boolean countInt2 = false;

        // 0x44 is showTitle or full invalidation. A null showTitle unboxes to false, which gives
        // gray_40 text, the grey plus icon and, further down, a disabled rootLayout.
        if ((dirtyFlags & 0x44L) != 0) {
            // read showTitle
            showTitleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showTitle);
            if((dirtyFlags & 0x44L) != 0) {
                if(showTitleSafeUnbox) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }

                // read androidx.appcompat.widget.AppCompatImageView(iconImage).context
                iconImageAndroidDrawableDrawable = iconImage.getContext();
                // read showTitle ? @color/primary_60 : @color/gray_40
                titleTxtAndroidColorPrimary601 = showTitleSafeUnbox? androidx.databinding.ViewDataBinding.getColorFromResource(titleTxt, R.color.primary_60) : androidx.databinding.ViewDataBinding.getColorFromResource(titleTxt, R.color.gray_40);
                // read androidx.appcompat.widget.AppCompatImageView(iconImage).context, showTitle ? @drawable/ic_plus_circle_orange : @drawable/ic_plus_circle_grey
                iconImageAndroidDrawableDrawableCompatGetDrawableIconImageContextIcPlusCircleOrange = AppCompatResources.getDrawable(iconImageAndroidDrawableDrawable, showTitleSafeUnbox ? R.drawable.ic_plus_circle_orange : R.drawable.ic_plus_circle_grey);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read loading
            loadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        // 0x60 is count or full invalidation. A null count unboxes to 0. For example, count 2
        // gives countGreaterThanOne and countInt2, so the swap text and icon; count 3 gives the
        // arrange pair; count 1 gives countAtMostOne only.
        if ((dirtyFlags & 0x60L) != 0) {

                // read count, null counts as 0
                int countSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // read count > 1
                countGreaterThanOne = (countSafeUnbox) > (1);
                countAtMostOne = !countGreaterThanOne;
                // read count == 2
                countInt2 = (countSafeUnbox) == (2);
                if((dirtyFlags & 0x60L) != 0) {
                    if(countInt2) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                // read countInt2 ? @drawable/ic_swap_address : @drawable/ic_arrange_address
                subTitleTxtCompatGetDrawableSubTitleTxtContextIcArrangeAddress = AppCompatResources.getDrawable(subTitleTxt.getContext(), countInt2 ? R.drawable.ic_swap_address : R.drawable.ic_arrange_address);
                // read countInt2 ? @string/swap_address : @string/arrange_address
                subTitleTxtAndroidStringArrangeAddress = countInt2? subTitleTxt.getResources().getString(R.string.swap_address) : subTitleTxt.getResources().getString(R.string.arrange_address);
        }
        // The two groups are mutually exclusive: count above 1 shows rootLayout, rvList and
        // subTitleTxt, and otherwise bottomLayout is shown.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.rootLayout, countGreaterThanOne);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.bottomLayout, countAtMostOne);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.rvList, countGreaterThanOne);
            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.subTitleTxt, countGreaterThanOne);
            TextViewBindingAdapter.setText(this.subTitleTxt, subTitleTxtAndroidStringArrangeAddress);
            com.garrefen.userwidget.BindingAdapterKt.setTextViewDrawable(this.subTitleTxt, subTitleTxtCompatGetDrawableSubTitleTxtContextIcArrangeAddress, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        // The click listeners depend on no variable, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.garrefen.userwidget.BindingAdapterKt.onSingleClick(this.rootLayout, this.rootClickListener);
            com.garrefen.userwidget.BindingAdapterKt.onSingleClick(this.bottomLayout, this.bottomClickListener);
            com.garrefen.userwidget.BindingAdapterKt.onSingleClick(this.subTitleTxt, this.subTitleClickListener);
            com.garrefen.userwidget.BindingAdapterKt.onSingleClick(this.leftTxt, this.leftClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            com.garrefen.userwidget.BindingAdapterKt.setViewEnable(this.rootLayout, showTitleSafeUnbox, null);
            com.garrefen.userwidget.BindingAdapterKt.setImageDrawable(this.iconImage, iconImageAndroidDrawableDrawableCompatGetDrawableIconImageContextIcPlusCircleOrange);
            this.titleTxt.setTextColor(titleTxtAndroidColorPrimary601);
        }
        // 0x50 is titleText or full invalidation; titleText goes to infoTxt, not titleTxt.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            com.garrefen.userwidget.BindingAdapterKt.setTextOrGone(this.infoTxt, titleText);
        }
        // leftTxt follows loading, and a null loading counts as false.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            com.garrefen.userwidget.BindingAdapterKt.setVisible(this.leftTxt, loadingSafeUnbox);
        }
        // The included layout's bindings run after this layout's views are set.
        executeBindingsOn(includedLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrefen.userprebooking.truck.v3.TruckHomeFragment fragment = mFragment;



        // A null fragment makes every case a no-op.
        switch(sourceId) {
            // rootLayout (3) and bottomLayout (2) both add a stop.
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.addStop();
                }
                break;
            }
            // Source id 4 comes from leftTxt and switches the fragment to editable.
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.setEditable(true);
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.addStop();
                }
                break;
            }
            // Source id 1 comes from subTitleTxt. It makes the same call whether count shows the
            // swap label or the arrange label.
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.arrangeAddresses();
                }
                break;
            }
        }
    }
}
