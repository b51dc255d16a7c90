package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ad banner layout (layout_ad_banner) binding: the banner button that BannerBinding
 * finds by id.
 */
public abstract class AdBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView bannerBtn;

    protected AdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView bannerBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerBtn = bannerBtn;
    }
}
