package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.OrderDetailsHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.garrefen.userpostbooking.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Order detail screen: the map, the sliding panel with the order parts, and its header.
 */
public abstract class ActivityOrderDetailsV2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionBarBtn;

    @NonNull
    public final LinearLayoutCompat btnShareBookForOther;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView rvOrderDetail;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final AppCompatImageView icCloseSuggestService;

    @NonNull
    public final LottieAnimationView lottieEmpty;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final OrderDetailsHeaderBinding includedHeader;

    @NonNull
    public final TextView mDriverSurveyTxt;

    @NonNull
    public final LinearLayout mDriverSurveyV;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final MaterialButton noBtn;

    @NonNull
    public final AppCompatTextView safetyBtn;

    @NonNull
    public final MaterialButton skipBtn;

    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @NonNull
    public final LinearLayout llPanel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialButton yesBtn;

    @NonNull
    public final LinearLayout noticeLayout;

    @NonNull
    public final TextView noticeText;

    protected ActivityOrderDetailsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionBarBtn,
            LinearLayoutCompat btnShareBookForOther,
            FloatingActionButton floatingButton,
            FrameLayout container,
            RecyclerView rvOrderDetail,
            LottieAnimationView lottieLoading,
            AppCompatImageView icCloseSuggestService,
            LottieAnimationView lottieEmpty,
            RelativeLayout bottomLayout,
            OrderDetailsHeaderBinding includedHeader,
            TextView mDriverSurveyTxt,
            LinearLayout mDriverSurveyV,
            FrameLayout mapContainer,
            MaterialButton noBtn,
            AppCompatTextView safetyBtn,
            MaterialButton skipBtn,
            SlidingUpPanelLayout slidingPanel,
            LinearLayout llPanel,
            Toolbar toolbar,
            AppCompatTextView tvTotal,
            AppCompatTextView titleText,
            MaterialButton yesBtn,
            LinearLayout noticeLayout,
            TextView noticeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarBtn = actionBarBtn;
        this.btnShareBookForOther = btnShareBookForOther;
        this.floatingButton = floatingButton;
        this.container = container;
        this.rvOrderDetail = rvOrderDetail;
        this.lottieLoading = lottieLoading;
        this.icCloseSuggestService = icCloseSuggestService;
        this.lottieEmpty = lottieEmpty;
        this.bottomLayout = bottomLayout;
        this.includedHeader = includedHeader;
        this.mDriverSurveyTxt = mDriverSurveyTxt;
        this.mDriverSurveyV = mDriverSurveyV;
        this.mapContainer = mapContainer;
        this.noBtn = noBtn;
        this.safetyBtn = safetyBtn;
        this.skipBtn = skipBtn;
        this.slidingPanel = slidingPanel;
        this.llPanel = llPanel;
        this.toolbar = toolbar;
        this.tvTotal = tvTotal;
        this.titleText = titleText;
        this.yesBtn = yesBtn;
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
    }

    @NonNull
    public static ActivityOrderDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsV2Binding>inflateInternal(inflater, R.layout.activity_order_details_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsV2Binding>inflateInternal(inflater, R.layout.activity_order_details_v2, null, false, component);
    }

    public static ActivityOrderDetailsV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailsV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderDetailsV2Binding) bind(component, view, R.layout.activity_order_details_v2);
    }
}
