/*
 * Holds direct references to the three views of a marker layout, two text views and one plain
 * view, so callers can set text and styling without lookups. A subclass fills all three from the
 * inflated view tree through the protected constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EtaMarkerBinding extends ViewDataBinding {

    @NonNull
    public final TextView etaMarkerTimeTxt;

    @NonNull
    public final TextView etaMarkerTxt;

    @NonNull
    public final View indicatorView;

    protected EtaMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView etaMarkerTimeTxt, TextView etaMarkerTxt, View indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etaMarkerTimeTxt = etaMarkerTimeTxt;
        this.etaMarkerTxt = etaMarkerTxt;
        this.indicatorView = indicatorView;
    }
}
