/*
 * Abstract data-binding base for the truck order info panel. It holds the panel's nine views,
 * assigned once in the constructor, and five protected variable fields that a subclass writes from
 * the five abstract setters and reads when it binds.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;

public abstract class TruckOrderInfoBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView headerCompose;
    @NonNull
    public final ComposeView mapCompose;
    @NonNull
    public final ComposeView bottomCompose;
    @NonNull
    public final ConstraintLayout headerPanel;
    @NonNull
    public final ConstraintLayout detailPanel;
    @NonNull
    public final AppCompatImageView arrowUpIcon;
    @NonNull
    public final AppCompatImageView arrowDownIcon;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    /**
     * The variable fields are nullable and stay null until a subclass setter stores into them.
     */
    @Nullable
    protected String title;
    @Nullable
    protected String subtitle;
    @Nullable
    protected Boolean expanded;
    @Nullable
    protected Boolean showFooter;
    @Nullable
    protected TruckHomeFragment  fragment;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields; the views are stored
     * in parameter order, so callers must pass header, map and bottom compose views, then header
     * and detail panels, up and down arrows, and title and subtitle labels.
     */
    protected TruckOrderInfoBinding(final Object o, final View view, final int n, final ComposeView headerCompose, final ComposeView mapCompose, final ComposeView bottomCompose, final ConstraintLayout headerPanel, final ConstraintLayout cl, final AppCompatImageView appCompatImageView, final AppCompatImageView arrowDownIcon, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2) {
        super(o, view, n);
        this.headerCompose = headerCompose;
        this.mapCompose = mapCompose;
        this.bottomCompose = bottomCompose;
        this.headerPanel = headerPanel;
        this.detailPanel = cl;
        this.arrowUpIcon = appCompatImageView;
        this.arrowDownIcon = arrowDownIcon;
        this.titleLabel = appCompatTextView;
        this.subtitleLabel = appCompatTextView2;
    }

    /**
     * Each setter is implemented by the subclass, which decides which field receives the value and
     * which dirty bit it marks.
     */
    public abstract void setExpanded(@Nullable final Boolean p0);

    public abstract void setFragment(@Nullable final TruckHomeFragment p0);

    public abstract void setHeaderTitle(@Nullable final String title);

    public abstract void setShowFooter(@Nullable final Boolean p0);

    public abstract void setSubtitle(@Nullable final String subtitle);
}
