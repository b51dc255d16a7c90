/*
 * View binding for the home truck route-stop layout, whose root is a LinearLayoutCompat holding an
 * add-stop button, two labels, a drop-off frame and a RecyclerView of stops. bind looks up each
 * required child by ID and builds the binding only when all six are found. inflate creates the
 * view tree, optionally adds it to a parent, and hands it to bind. Unlike the data-binding classes
 * here, it keeps no variables or dirty state, so it never rebinds; callers change the public views
 * directly.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrefen.userprebooking.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeTruckRouteStopBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView addStopButton;
    @NonNull
    public final AppCompatTextView addressInfoLabel;
    @NonNull
    public final FrameLayout dropOffLayout;
    @NonNull
    public final RecyclerView stopList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView dropOffText;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Private so instances come only from bind, which guarantees that every view is non-null.
     */
    private LayoutHomeTruckRouteStopBinding(@NonNull final LinearLayoutCompat rootLayout, @NonNull final AppCompatTextView addStopButton, @NonNull final AppCompatTextView addressInfoLabel, @NonNull final FrameLayout dropOffLayout, @NonNull final RecyclerView stopList, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView dropOffText) {
        this.rootLayout = rootLayout;
        this.addStopButton = addStopButton;
        this.addressInfoLabel = addressInfoLabel;
        this.dropOffLayout = dropOffLayout;
        this.stopList = stopList;
        this.titleText = titleText;
        this.dropOffText = dropOffText;
    }

    @NonNull
    public static LayoutHomeTruckRouteStopBinding bind(@NonNull final View view) {
        // n tracks the ID being looked up, so a failed lookup leaves it naming exactly the missing
        // view for the error message.
        int n = R.id.addStopBtn;
        // Lookups run in a fixed order and stop at the first missing view; e.g. if addStopBtn is
        // found but addressInfoLabel is not, n ends as R.id.addressInfoLabel and the later IDs are
        // never checked.
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.addStopBtn);
        if (appCompatTextView != null) {
            n = R.id.addressInfoLabel;
            final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.addressInfoLabel);
            if (appCompatTextView2 != null) {
                n = R.id.dropOffLayout;
                final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.dropOffLayout);
                if (frameLayout != null) {
                    n = R.id.stopList;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.stopList);
                    if (recyclerView != null) {
                        n = R.id.titleTxt;
                        final AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleTxt);
                        if (appCompatTextView3 != null) {
                            n = R.id.tvDropOff;
                            final AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDropOff);
                            if (appCompatTextView4 != null) {
                                // The cast assumes the passed view is the layout's
                                // LinearLayoutCompat root; any other root type throws
                                // ClassCastException here.
                                return new LayoutHomeTruckRouteStopBinding((LinearLayoutCompat) view, appCompatTextView, appCompatTextView2, frameLayout, recyclerView, appCompatTextView3, appCompatTextView4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        final String value = String.valueOf(view.getResources().getResourceName(n));
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a partly filled binding.
        throw new NullPointerException(value.length() != 0 ? "Missing required view with ID: ".concat(value) : new String("Missing required view with ID: "));
    }

    @NonNull
    public static LayoutHomeTruckRouteStopBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Inflates with attachToRoot false even when b is true, so the parent's layout params
        // apply while the view is added explicitly below; bind then runs on the same view either
        // way.
        final View inflate = layoutInflater.inflate(R.layout.layout_home_truck_route_stop, viewGroup, false);
        if (b) {
            // When b is true, viewGroup must be non-null despite its @Nullable annotation, or this
            // call throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the root that bind received, typed as the layout's LinearLayoutCompat.
        return this.rootLayout;
    }
}
