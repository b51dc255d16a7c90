/*
 * Binds a rental supplier screen. A RentalSupplier drives the avatar, name, rating and plate
 * texts, a Boolean visible shows or hides the bottom container, and an Integer progress sets the
 * price text and, together with visible, its visibility. Each setter stores its value, sets its
 * own dirty bit (visible 0x2, supplier 0x4, progress 0x8) and requests a rebind, while
 * invalidateAll sets 0x10 for everything and invalidates the included toolbar too. executeBindings
 * copies and clears the bits and derives helper bits in its local copy. It then updates only the
 * views whose inputs changed, and finishes by running the toolbar's own bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrefen.library.model.order.RentalSupplier;
import com.garrefen.library.widget.CircleImageView;
import com.garrefen.userpostbooking.BR;
import com.garrefen.userpostbooking.R;
import com.garrefen.userwidget.BindingAdapterKt;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.DecimalFormatter;

public class RentalSupplierBinding extends RentTrackingDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are twelve slots in all, and the view at slot 0 contains one include of
        // toolbar_center_title, whose binding is stored at slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                0
                , new String[]{"toolbar_center_title"}
                , new int[]{9}
                , new int[]{R.layout.toolbar_center_title});
        viewsWithIds = new SparseIntArray();
        // mapContent and flCall are found by id at slots 10 and 11; the remaining view slots come
        // from layout tags.
        viewsWithIds.put(R.id.mapContent, 10);
        viewsWithIds.put(R.id.flCall, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * A value of -1 marks all bits dirty until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public RentalSupplierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }


    private RentalSupplierBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.garrefen.library.widget.CircleImageView) bindings[3]
                , (androidx.fragment.app.FragmentContainerView) bindings[10]
                , (ToolbarCenterTitleBinding) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // The parent's rootLayout is the view at slot 2, not the layout root; the real root at
        // slot 0 is kept in rootLayout2 below.
        this.rootLayout.setTag(null);
        this.bottomContainer.setTag(null);
        this.backButton.setTag(null);
        this.driverAvatar.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbarLayout);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as well, because executeBindings also runs the
        // toolbar's bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The toolbar is invalidated along with this binding, so a full refresh also rebinds the
        // included layout.
        toolbarLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarCenterTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Sets bit 0x1 only when the toolbar reports a change to all of its properties; any other
     * field id returns false.
     */
    private boolean onToolbarChanged(ToolbarCenterTitleBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar uses the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            // Each cast follows the setter's declared type, so a value of another type for these
            // ids throws ClassCastException.
            setVisible((Boolean) variable);
        } else if (BR.supplier == variableId) {
            setSupplier((RentalSupplier) variable);
        } else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setSupplier(@Nullable RentalSupplier supplier) {
        this.supplier = supplier;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.supplier);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Integer progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean
                visible = this.visible;
        com.garrefen.library.model.order.RentalSupplier
                supplier = this.supplier;
        java.lang.Integer
                progress = this.progress;

        // 0x1a combines visible, progress and full refresh, because visible also feeds the price
        // visibility, which progress changes too.
        long dirtyVisible = dirtyFlags & 0x1aL;
        boolean safeUnboxVisible;
        if (dirtyVisible != 0) {
            safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if (dirtyVisible != 0) {
                // Marks visible as true (0x40) or false (0x20) in the local copy; 0x40 is read
                // below to compute visibleWithProgress.
                dirtyFlags |= safeUnboxVisible ? 0x40L : 0x20L;
            }
        } else {
            // When nothing relevant is dirty, false is only a placeholder, and the views that
            // would read it are skipped by their own masks.
            safeUnboxVisible = false;
        }

        long dirtySupplier = dirtyFlags & 0x14L;
        boolean progressPositive = true;
        boolean supplierNotNull;
        boolean plateNumberNotNull;
        boolean ratingPositive;
        java.lang.String supplierGetName;
        java.lang.String supplierPlateNumber;
        double supplierRating;
        java.lang.String supplierAvatar;
        // 0x14 means supplier or full refresh. A null supplier gives null texts and a rating of
        // 0.0, which leads to the "5" fallback below.
        if (dirtySupplier != 0) {
            if (supplier != null) {
                supplierGetName = supplier.getName();
                supplierPlateNumber = supplier.getPlateNumber();
                supplierRating = supplier.getRating();
                supplierAvatar = supplier.getSupplierAvatar();
            } else {
                supplierRating = 0.0;
                supplierGetName = null;
                supplierPlateNumber = null;
                supplierAvatar = null;
            }
            supplierNotNull = supplier != null;
            plateNumberNotNull = supplierPlateNumber != null;
            ratingPositive = supplierRating > 0.0;
            if (dirtySupplier != 0) {
                // 0x400 marks a non-null plate and 0x200 a null one; only 0x400 is read later.
                dirtyFlags |= plateNumberNotNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // 0x1000 is set only for a positive rating and gates its formatting. For example,
                // a rating of 4.5 sets 0x1000 and is formatted through DecimalFormatter, while 0.0
                // sets 0x800 and leaves ratingText null until the fallback.
                dirtyFlags |= ratingPositive ? 0x1000L : 0x800L;
            }
        } else {
            supplierRating = 0.0;
            supplierNotNull = false;
            supplierPlateNumber = null;
            supplierAvatar = null;
            supplierGetName = null;
            ratingPositive = false;
            plateNumberNotNull = false;
        }

        // The price text is the progress number as a string, rebuilt when progress or everything
        // is dirty; for example, progress 3 gives "3" and null gives null.
        java.lang.String progressToString = (dirtyFlags & 0x18L) != 0 && progress != null ? progress.toString() : null;
        java.lang.String ratingText = (dirtyFlags & 0x1000L) != 0 ? DecimalFormatter.INSTANCE.formatDecimal(supplierRating) : null;
        // This is true only for a non-null plate that is not the empty string.
        boolean plateNumberNotEmpty = (dirtyFlags & 0x400L) != 0 ? !(supplierPlateNumber != null ? supplierPlateNumber.equals("") : false) : false;

        // Starts as true only when visible was true on this pass and progress is non-null.
        boolean visibleWithProgress = (dirtyFlags & 0x40L) != 0 && progress != null;
        long dirtyVisibleProgress = dirtyFlags & 0x1aL;
        if (dirtyVisibleProgress != 0) {
            if (!safeUnboxVisible) {
                visibleWithProgress = false;
            }
            if (dirtyVisibleProgress != 0) {
                // 0x100 marks that the price visibility still has to check the sign of progress
                // below.
                dirtyFlags |= visibleWithProgress ? 0x100L : 0x80L;
            }
        } else {
            visibleWithProgress = false;
        }

        long dirtySupplierAfter = dirtyFlags & 0x14L;
        if (dirtySupplierAfter != 0) {
            if (!plateNumberNotNull) {
                plateNumberNotEmpty = false;
            }
            // rating falls back to "5" when the supplier has none yet
            if (!ratingPositive) {
                ratingText = "5";
            }
        } else {
            // Without a supplier change these values go unused, because the supplier views below
            // are skipped.
            ratingText = null;
            plateNumberNotEmpty = false;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // safeUnbox would turn null into 0, but 0x100 already requires a non-null progress; a
            // zero or negative progress hides the price.
            if (ViewDataBinding.safeUnbox(progress) <= 0) {
                progressPositive = false;
            }
        } else {
            progressPositive = false;
        }
        long dirtyVisibleAfter = dirtyFlags & 0x1aL;
        // The price shows only when visible is true, progress is non-null and progress is above
        // zero. For example, visible true with progress 3 shows "3", while progress 0 hides the
        // view even though its text is still set to "0".
        boolean priceVisible = dirtyVisibleAfter != 0 && visibleWithProgress ? progressPositive : false;

        if (dirtySupplierAfter != 0) {
            // A null supplier hides both rootLayout (slot 2) and backButton.
            BindingAdapterKt.setVisible(this.rootLayout, supplierNotNull);
            BindingAdapterKt.setVisible(this.backButton, supplierNotNull);
            CircleImageView driverAvatar = this.driverAvatar;
            // The account icon is resolved from the avatar view's own context and passed with the
            // avatar URL to the adapter; a null supplier passes a null URL.
            BindingAdapterKt.loadImageUrl(driverAvatar, supplierAvatar, AppCompatResources.getDrawable(driverAvatar.getContext(), R.drawable.ic_icon_account), null);
            TextViewBindingAdapter.setText(this.nameText, supplierGetName);
            // phoneText receives the rating text, either the formatted rating or the "5" fallback.
            TextViewBindingAdapter.setText(this.phoneText, ratingText);
            // The plate text is set even when the view is hidden; statusText is shown only for a
            // non-empty plate.
            BindingAdapterKt.setVisible(this.statusText, plateNumberNotEmpty);
            TextViewBindingAdapter.setText(this.statusText, supplierPlateNumber);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 means visible or full refresh, and a null visible is unboxed to false,
            // which hides the bottom container.
            BindingAdapterKt.setVisible(this.bottomContainer, safeUnboxVisible);
        }
        if (dirtyVisibleAfter != 0) {
            BindingAdapterKt.setVisible(this.priceText, priceVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, progressToString);
        }
        // Runs the toolbar's pending bindings within this pass, after this binding's own views are
        // set.
        executeBindingsOn(toolbarLayout);
    }

}
