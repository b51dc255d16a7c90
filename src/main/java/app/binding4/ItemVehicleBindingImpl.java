/*
 * Binds one vehicle row. Five nullable inputs arrive through setters or setVariable; each setter
 * records its own dirty bit and requests a rebind. executeBindings then reads and clears all bits
 * in one locked step and updates only the views whose inputs changed. The recommend-vehicle object
 * drives the row's alpha, its three texts, the description color and the price. The enabled input
 * picks the background and, with the vehicle, the price color, and the remaining inputs toggle two
 * image views and load an image URL into a third. Bit 0x20, from invalidateAll, is part of every
 * mask, so a full invalidation refreshes every view.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrefen.library.model.EstimateFeeDetail;
import com.garrefen.library.model.ServiceProvider;
import com.garrefen.library.model.service.VehicleInfo;
import com.garrefen.usercore.api.response.RecommendVehicle;
import com.garrefen.userprebooking.R;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;

public class ItemVehicleBindingImpl extends ItemVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8-10 are the views found by id. Slots 1-7 come from binding tags in the layout and
        // slot 0 is the root, which is why mapBindings allocates 11 entries.
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.ivServiceInfoIcon, 9);
        sViewsWithIds.put(R.id.cbVehicle, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1-0x10 mark the five inputs in setter order, 0x20 marks a full invalidation, and
     * higher bits are derived during executeBindings. The initial -1 makes the first pass treat
     * everything as dirty.
     */
    private long mDirtyFlags = -1L;

    public ItemVehicleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    private ItemVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and not in slot order; moving one puts a view into the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0
                , (Barrier) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
        );

        // Only views located through binding tags get their tag cleared; the three id-mapped views
        // are left unchanged.
        this.imgBadge.setTag(null);
        this.imgBrand.setTag(null);
        this.imgArrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTxt.setTag(null);
        this.priceTxt.setTag(null);
        this.capacityTxt.setTag(null);
        this.descTxt.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every mask tested in executeBindings (0x21, 0x22, 0x24, 0x26,
            // 0x28, 0x30) contains it, so every guarded view write runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // An unknown id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.RECOMMENDED == variableId) {
            setRecommended((Boolean) value);
        } else if (BR.RECOMMEND_VEHICLE == variableId) {
            setVehicle((RecommendVehicle) value);
        } else if (BR.ENABLED == variableId) {
            setEnabled((Boolean) value);
        } else if (BR.SELECTED == variableId) {
            setSelected((Boolean) value);
        } else if (BR.VEHICLE_NAME == variableId) {
            setVehicleName((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and schedules another pass, so its change is not dropped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The inputs are read after the lock is released, and any of them may be null.
        Boolean _isChecked = this.mRecommended;
        RecommendVehicle _recommendVehicle = this.mVehicle;
        Boolean _isItemSelected = this.mEnabled;
        Boolean showDetail = this.mSelected;
        String imageToUrl = this.mVehicleName;
        // A null isChecked unboxes to false, hiding imgBrand.
        boolean recommendedVisible = (dirtyFlags & 0x21L) != 0L ? ViewDataBinding.safeUnbox(_isChecked) : false;
        boolean textVisible = true;

        float NA = 0.3f;
        float applicable = 1.0f;

        boolean showRecommendVehicle;
        float alphaResult;
        int _colorResult;
        String vehicleName;
        String vehicleShortDesString;
        boolean hasDescription;
        boolean enabled;
        Drawable _itemBackgroundResult;
        String vehicleShortIntroString;

        // Mask 0x26 covers a changed vehicle, a changed enabled input or a full invalidation.
        // Every value that depends on either input is computed inside this block.
        if ((dirtyFlags & 0x26L) != 0L) {
            long vehicleFlags = dirtyFlags & 0x22L;
            if (vehicleFlags != 0L) {
                ServiceProvider serviceProvider;
                if (_recommendVehicle != null) {
                    // read NotApplicable
                    showRecommendVehicle = _recommendVehicle.isNotApplicable();
                    serviceProvider = _recommendVehicle.getServiceProvider();
                } else {
                    showRecommendVehicle = false;
                    serviceProvider = null;
                }
                if (vehicleFlags != 0L) {
                    // The derived bits record the branch taken. 0x4500 (applicable or null
                    // vehicle) includes 0x100, the only bit that later fetches the total fee,
                    // while 0x8A00 leaves it clear, so a not-applicable vehicle never reads its
                    // fee.
                    dirtyFlags |= showRecommendVehicle ? 0x8A00L : 0x4500L;
                }

                // Example: a not-applicable vehicle gives alpha 0.3 and the gray_50_new
                // description color. An applicable or null vehicle gives 1.0 and gray_90.
                alphaResult = showRecommendVehicle ? NA : applicable;
                _colorResult = getColorFromResource(descTxt,
                        showRecommendVehicle ? R.color.gray_50_new : R.color.gray_90);
                VehicleInfo info;
                if (serviceProvider != null) {
                    vehicleName = serviceProvider.getNameBaseOnLocale();
                    info = serviceProvider.getVehicleInfo();
                } else {
                    vehicleName = null;
                    info = null;
                }

                if (info != null) {
                    vehicleShortDesString = info.getShortDescription();
                    vehicleShortIntroString = info.getShortIntro();
                } else {
                    vehicleShortDesString = null;
                    vehicleShortIntroString = null;
                }

                // This is false only for an empty description. Null counts as having one, and
                // textVisible below rejects null separately. So "" and null both hide
                // nameTxt.
                hasDescription = !(vehicleShortDesString != null ? vehicleShortDesString.equals("") : false);
                if ((dirtyFlags & 0x22L) != 0L) {
                    if (hasDescription) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                // The vehicle did not change, so these defaults are never shown: the 0x22 guards
                // below skip every view they would feed.
                alphaResult = 0.0f;
                hasDescription = false;
                vehicleShortDesString = null;
                _colorResult = 0;
                vehicleName = null;
                showRecommendVehicle = false;
                vehicleShortIntroString = null;
            }
            // read isItemSelected
            enabled = ViewDataBinding.safeUnbox(_isItemSelected);
            if ((dirtyFlags & 0x24L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x24L) != 0L) {
                if (enabled) {
                    _itemBackgroundResult = AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_item_vehicle_selected);
                } else {
                    _itemBackgroundResult = AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_item_vehicle_not_select);
                }
            } else {
                _itemBackgroundResult = null;
            }
        } else {
            // Neither input changed. These placeholders reach no view, because every write that
            // would use them is guarded by 0x22, 0x24 or 0x26.
            alphaResult = 0.0f;
            _itemBackgroundResult = null;
            vehicleShortIntroString = null;
            enabled = false;
            hasDescription = false;
            vehicleShortDesString = null;
            _colorResult = 0;
            vehicleName = null;
            showRecommendVehicle = false;
        }

        long detailFlags = dirtyFlags & 0x28L;
        // A null selected input unboxes to false, hiding imgBadge.
        boolean detailVisible = detailFlags != 0L ? ViewDataBinding.safeUnbox(showDetail) : false;
        long imageFlags = dirtyFlags & 0x30L;
        // 0x2000 is set only in a pass that processed the vehicle and found hasDescription true.
        // textVisible therefore holds only for a non-null description recomputed in this pass.
        if ((dirtyFlags & 0x2000L) == 0L || vehicleShortDesString == null) {
            textVisible = false;
        }

        String totalFeeString;
        // Reached only when 0x100 was set above, that is, when the vehicle was processed and is
        // not marked not-applicable. A null vehicle or a null fee detail yields a null total.
        if ((dirtyFlags & 0x100L) != 0L) {
            EstimateFeeDetail _estimateFeeDetail;
            if (_recommendVehicle != null) {
                _estimateFeeDetail = _recommendVehicle.getData();
            } else {
                _estimateFeeDetail = null;
            }

            if (_estimateFeeDetail != null) {
                totalFeeString = _estimateFeeDetail.getTotalString();
            } else {
                totalFeeString = null;
            }
        } else {
            totalFeeString = null;
        }

        long vehicleBindFlags = dirtyFlags & 0x22L;
        boolean showShortDes;
        String priceString;
        if (vehicleBindFlags != 0L) {
            // Example: a short description "Van" on a dirty vehicle gives hasDescription true,
            // sets 0x2000 and leaves textVisible true, so nameTxt is shown. A not-applicable
            // vehicle shows "-" as its price whatever its fee.
            showShortDes = !hasDescription ? false : textVisible;
            priceString = showRecommendVehicle ? "-" : totalFeeString;
        } else {
            priceString = null;
            showShortDes = false;
        }

        if (detailFlags != 0L) {
            BindingAdapterKt.setVisible(imgBadge, detailVisible);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            BindingAdapterKt.setVisible(imgBrand, recommendedVisible);
        }
        if (imageFlags != 0L) {
            BindingAdapterKt.loadImageUrl(imgArrow, imageToUrl, null, null);
        }
        if (vehicleBindFlags != 0L) {
            // View.setAlpha needs API level 11; below that the row keeps its previous alpha.
            if (getBuildSdkInt() >= 11) {
                // api target 11
                rootLayout.setAlpha(alphaResult);
            }
            // nameTxt gets the short description, capacityTxt the short intro and descTxt the
            // locale-based provider name, tinted with the color chosen above.
            BindingAdapterKt.setVisible(nameTxt, showShortDes);
            TextViewBindingAdapter.setText(nameTxt, vehicleShortDesString);
            TextViewBindingAdapter.setText(priceTxt, priceString);
            TextViewBindingAdapter.setText(capacityTxt, vehicleShortIntroString);
            TextViewBindingAdapter.setText(descTxt, vehicleName);
            descTxt.setTextColor(_colorResult);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // read itemBackgroundResult
            ViewBindingAdapter.setBackground(rootLayout, _itemBackgroundResult);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // Runs when either the vehicle or the enabled input changed, because the price color
            // adapter receives both.
            BindingAdapterKt.setPriceTextColor(priceTxt, _recommendVehicle, enabled);
        }
    }

    @Override
    public void setRecommended(@Nullable Boolean isChecked) {
        // Each setter stores its value, sets its own bit under the lock, notifies observers of the
        // property and requests a rebind. Bits from several setters pile up until executeBindings
        // clears them in one pass.
        this.mRecommended = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.RECOMMENDED);
        super.requestRebind();
    }

    @Override
    public void setVehicle(@Nullable RecommendVehicle recommendVehicle) {
        this.mVehicle = recommendVehicle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.RECOMMEND_VEHICLE);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean isItemSelected) {
        this.mEnabled = isItemSelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ENABLED);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean showDetail) {
        this.mSelected = showDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.SELECTED);
        super.requestRebind();
    }

    @Override
    public void setVehicleName(@Nullable String imageUrl) {
        // The string stored here, marked by bit 0x10, is passed to loadImageUrl for imgArrow.
        this.mVehicleName = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.VEHICLE_NAME);
        super.requestRebind();
    }
}
