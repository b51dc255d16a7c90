/*
 * Gives an ImageView a fixed square size while it shows a drawable, and uses normal ImageView
 * measuring while it shows none.
 */
package co.belrabex.hypersnapsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import co.belrabex.hypersnapsdk.ui.ViewUtils;

public class ScalableImageView extends ImageView {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a drawable, the parent's measure specs are ignored: each side is 120 dp, or 100 dp
        // when ViewUtils.isSmallScreen is true, converted to pixels through ViewUtils.dpToPx.
        if (getDrawable() != null) {
            int desiredWidth = ViewUtils.dpToPx(getContext(),120);
            if (ViewUtils.isSmallScreen(getContext())) desiredWidth = ViewUtils.dpToPx(getContext(),100);
            setMeasuredDimension(desiredWidth, desiredWidth);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
