package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract base for the shimmer placeholder layout. It declares no variables, so it has no setters
 * and only holds the seven views.
 */
public abstract class ShimmerLoadingBinding extends ViewDataBinding
{
    // views
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View headerView;

    @NonNull
    public final View imageView;

    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final View footerView;

    /**
     * Bind items for the binding.
     * @param component The binding component.
     * @param root The root view.
     * @param localFieldCount The number of local variable fields.
     * @param headerView The header view
     * @param shimmerLayout The shimmer layout
     * @param imageView The image view
     * @param leftView The left view
     * @param rightView The right view
     * @param titleView The title view
     * @param footerView The footer view
     */
    protected ShimmerLoadingBinding(Object component, View root, int localFieldCount, View headerView, ShimmerFrameLayout shimmerLayout, View imageView, View leftView, View rightView, AppCompatTextView titleView, View footerView)
    {
        // headerView comes before shimmerLayout here, unlike the field order. Subclasses must pass
        // the views in parameter order.
        super(component, root, localFieldCount);
        this.headerView = headerView;
        this.shimmerLayout = shimmerLayout;
        this.imageView = imageView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.titleView = titleView;
        this.footerView = footerView;
    }

}
