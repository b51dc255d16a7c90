/*
 * Binds a route-stop row: setting the stop or the position records a dirty bit and requests a
 * rebind, and executeBindings later reads the bits to refresh only the views that depend on what
 * changed. The stop is split into a place name and an address for the two text views, and the
 * position is unboxed and passed to the icon adapter. Flag reads and writes happen under the
 * object's lock, while the view updates run outside it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import app.util2.DataUtilsKt;

public class RouteStopBindingImpl extends RouteStopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: every child here carries a binding expression, so mapBindings finds them by
        // their binding tags instead.
        sViewsWithIds = null;
    }
    /**
     * Kept here because the parent class exposes no field for the root layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public RouteStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus icon, place name and address.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RouteStopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, 3 the place name and 2 the address; swapping 2 and 3 would put each
        // string in the other view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each view's tag is cleared once mapping has used it, leaving setRootTag to mark only the
        // root.
        this.imageIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.placeNameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so the first pass refreshes every
                // view.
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

    // variable ids: 122 = routeStop, 5 = position
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognized ids change nothing and report false.
        if (122 == variableId) {
            setRouteStop((com.garrefen.library.model.RouteStop) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteStop(@Nullable com.garrefen.library.model.RouteStop RouteStop) {
        // ORs in its bit so a change already pending, such as a position set just before, is kept
        // for the same pass.
        this.mRouteStop = RouteStop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property by its id, then schedules the view refresh.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Same pattern as setRouteStop with bit 0x2; null is allowed and later unboxes to 0.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrefen.library.model.RouteStop routeStop = mRouteStop;
        java.lang.Integer position = mPosition;
        // The texts default to null, so the text adapters receive null whenever the stop yields no
        // split.
        java.lang.String placeNameTextRouteStopToRouteStopAddressAddressLegacyJavaLangObjectNull = null;
        java.lang.String addressTextRouteStopToRouteStopAddressAddressLegacyJavaLangObjectNull = null;
        // Stays 0 when the position bit is clear, but it is then unused because the icon update is
        // skipped too.
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        Pair<java.lang.String, java.lang.String> routeStopToRouteStopAddressAddressLegacy = null;

        // Mask 0x5 is routeStop or full rebind; after only setPosition the flags are 0x2, 0x2 &
        // 0x5 is 0, and the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // read routeStop.toRouteStopAddressAddressLegacy()
                routeStopToRouteStopAddressAddressLegacy = DataUtilsKt.splitAddress(routeStop);

                // If splitAddress returns null, both texts stay null.
                if (routeStopToRouteStopAddressAddressLegacy != null) {
                    // read routeStop.toRouteStopAddressAddressLegacy().component1()
                    placeNameTextRouteStopToRouteStopAddressAddressLegacyJavaLangObjectNull = routeStopToRouteStopAddressAddressLegacy.component1();
                    // read routeStop.toRouteStopAddressAddressLegacy().component2()
                    addressTextRouteStopToRouteStopAddressAddressLegacyJavaLangObjectNull = routeStopToRouteStopAddressAddressLegacy.component2();
                }
        }
        // Mask 0x6 is position or full rebind; with flags 0x2 the result is 0x2, so the position
        // is read.
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        // Same mask as the read above, so the icon is set exactly when a fresh int was computed; a
        // null position reaches the adapter as 0 through safeUnbox.
        if ((dirtyFlags & 0x6L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setImageResource(this.imageIcon, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
        // Both texts are written from one split, so name and address always come from the same
        // stop.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrefen.userwidget.BindingAdapterKt.setTextOrGone(this.placeNameText, placeNameTextRouteStopToRouteStopAddressAddressLegacyJavaLangObjectNull);
            com.garrefen.userwidget.BindingAdapterKt.setTextOrGone(this.addressText, addressTextRouteStopToRouteStopAddressAddressLegacyJavaLangObjectNull);
        }
    }
    // dirty flags: 0x1L routeStop, 0x2L position, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
