/*
 * Abstract data-binding base holding a banner indicator, two nested binding fields, title and
 * subtitle texts and a ViewPager2. It also declares protected variables (selected, position,
 * title, subtitle, fragment) for a subclass to fill and bind.
 */
package app.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrefen.userprebooking.truck.v3.TruckHomeFragment;
import com.garrefen.userwidget.infiniteviewpager.InfiniteBannerIndicator;

public abstract class TruckVehicleListBinding extends ViewDataBinding {

    public final InfiniteBannerIndicator indicator;
    public final BaseInfoBinding bannerAdapter;
    public final BaseLayoutBinding infiniteAdapter;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ViewPager2 bannerPager;
    /**
     * Boxed types, so each variable can stay null until a subclass sets it.
     */
    protected Boolean selected;
    protected Integer position;
    protected String title;
    protected String subtitle;
    protected TruckHomeFragment fragment;

    /**
     * Stores each argument in its final field after the base constructor registers the component,
     * root and observable-field count.
     */
    protected TruckVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount, InfiniteBannerIndicator indicator, BaseInfoBinding bannerAdapter, BaseLayoutBinding infiniteAdapter, AppCompatTextView titleText, AppCompatTextView subtitleText, ViewPager2 bannerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.bannerAdapter = bannerAdapter;
        this.infiniteAdapter = infiniteAdapter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bannerPager = bannerPager;
    }

}
