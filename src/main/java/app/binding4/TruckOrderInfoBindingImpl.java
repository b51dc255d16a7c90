/*
 * Binds the truck order info panel to a fragment and four display variables. Setters store their
 * value, set a dirty bit (1 fragment, 4 header title, 8 subtitle, 16 show footer) and request a
 * rebind, while invalidateAll sets 32. executeBindings snapshots and clears the bits, then derives
 * the label visibility, the header's enabled state and its click handler from the stored fields,
 * calling the shared binding adapters only for the parts whose bits are set. A header click
 * reaches the fragment's remarks dialog through the generated click listener.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.R;
import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;
import com.garrefen.userwidget.BindingAdapterKt;

import com.garrefen.userprebooking.BR;
import com.garrefen.userwidget.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.DataUtilsKt;

public class TruckOrderInfoBindingImpl extends TruckOrderInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags = -1;

    static {
        // Indices 4 to 9 are views found by id; indices 0 to 3 are the root, header panel and two
        // labels, which carry binding expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.composeViewForServiceGroup, 4);
        viewsWithIds.put(R.id.composeViewForService, 5);
        viewsWithIds.put(R.id.composeViewForPackageInfo, 6);
        viewsWithIds.put(R.id.ctTruckOrderInfoHeader, 7);
        viewsWithIds.put(R.id.ivRemark, 8);
        viewsWithIds.put(R.id.ivRemarkArrow, 9);
    }

    private TruckOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[6], (ComposeView) bindings[5],
                (ComposeView) bindings[4], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.headerPanel.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        // Source id 1 is the header click; the fragment is read when the click happens, so setting
        // it later still works.
        this.clickListener = new OnClickListener(this, 1);
        // Sets bit 32, which every mask in executeBindings includes, so the first pass attaches
        // the click handler and computes all derived state.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        TruckHomeFragment fragment = this.fragment;
        // A click with no fragment attached does nothing.
        if (fragment != null) {
            fragment.showRemarksDialog();
        }
    }

    @Override
    public void setHeaderTitle(@Nullable String headerTitle) {
        // The header title is kept in the subtitle field, which executeBindings reads for the
        // enable check, and marks bit 4.
        this.subtitle = headerTitle;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.headerTitle);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable TruckHomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.showFooter = expanded;
    }

    @Override
    public void setShowFooter(@Nullable Boolean showFooter) {
        // The value is kept in the expanded field, which executeBindings reads through mask 52 via
        // bit 16.
        this.expanded = showFooter;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.showFooter);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // The value is kept in the title field, which drives the title label's text and visibility
        // through mask 40 via bit 8.
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        Boolean expanded = this.expanded;

        boolean visible = false;
        boolean buttonExpanded = false;
        boolean enable = false;
        // Mask 40 is subtitle (8) plus full refresh (32); mask 52 is show footer (16), header
        // title (4) and full refresh.
        long calculation0 = dirtyFlags & 40L;
        long calculation1 = dirtyFlags & 52L;

        if (calculation0 != 0) {
            visible = DataUtilsKt.isNonEmpty(title);
        }

        if (calculation1 != 0) {
            // A null value unboxes to false, so buttonExpanded is true unless true was stored.
            buttonExpanded = !safeUnbox(expanded);
            if (calculation1 != 0) {
                // Bits 128 and 64 go only into the local copy, recording which branch the enable
                // expression takes in this pass; the field itself was already cleared.
                dirtyFlags |= buttonExpanded ? 128L : 64L;
            }
            // The header is clickable only while not expanded and the header title check fails.
            enable = ((dirtyFlags & 128L) != 0 ? !DataUtilsKt.isNonEmpty(subtitle) : false);
            // Inside this branch mask 52 has already tested nonzero, so this keeps enable only
            // while buttonExpanded is true: a stored false with isNonEmpty returning false gives
            // true, and a stored true gives false.
            enable = ((dirtyFlags & 52L) != 0) && buttonExpanded ? enable : false;
        }

        if ((dirtyFlags & 32L) != 0) {
            // Runs only on a full refresh, so the handler is attached after construction and again
            // after each invalidateAll.
            BindingAdapterKt.onSingleClick(this.headerPanel, this.clickListener);
        }

        if ((dirtyFlags & 52L) != 0) {
            // Same mask as calculation1, so enable is pushed only on a pass where it was computed.
            BindingAdapterKt.setViewEnable(this.headerPanel, enable, true);
        }

        if (calculation0 != 0) {
            // One flag drives both labels: titleLabel gets setVisible and subtitleLabel gets
            // setInvisible with the same value, and the title text is set even when null.
            BindingAdapterKt.setVisible(this.titleLabel, visible);
            TextViewBindingAdapter.setText(this.titleLabel, title);
            BindingAdapterKt.setInvisible(this.subtitleLabel, visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids for all five variables are accepted; any other id returns false and changes nothing.
        if (BR.fragment == variableId) {
            setFragment((TruckHomeFragment) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.headerTitle == variableId) {
            setHeaderTitle((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.showFooter != variableId) {
            variableSet = false;
        } else {
            setShowFooter((Boolean) variable);
        }
        return variableSet;
    }

    public TruckOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 3 are tagged views and 4 to 9 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
}
