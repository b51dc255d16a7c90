/*
 * Shows a Lottie animation as a map marker. Each draw clears the inherited bitmap and renders the
 * current animation frame into it. It can draw a shadow glow under the point, then blits the
 * bitmap at the location using the anchors. Animator updates invalidate the attached view, and
 * while the animation runs draw also asks the overlay for another frame. Visibility changes pause
 * or resume the animation.
 */
package app.map.marker;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;

import com.google.android.gms.maps.Projection;

public class LottieMarker extends ImageMarker implements ValueAnimator.AnimatorUpdateListener {

    private LottieDrawable animation;
    private View view;
    private Paint glowPaint = new Paint();
    private int glowColor;

    @Override
    public boolean draw(Canvas canvas, Projection projection) {

        Point p = projection.toScreenLocation(getLocation());
        // The inherited bitmap serves as the render target, so it must be mutable. Android's
        // Canvas constructor rejects an immutable bitmap.
        Canvas animCanvas = new Canvas(bitmap);

        // Clearing first stops earlier animation frames from showing through transparent parts of
        // the new one.
        animCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        animation.draw(animCanvas);
        canvas.save();

        if (glowColor > 0) {

            // The glow is a shadow cast by a fully transparent circle. Its blur is 20% of the
            // bitmap height, and it sits offset downward by half that blur.
            float radius = bitmap.getHeight() * 0.2f;
            glowPaint.setShadowLayer(radius, 0, radius * 0.5f, glowColor);
            glowPaint.setAlpha(255);
            glowPaint.setColor(Color.TRANSPARENT);

            canvas.drawCircle(p.x, p.y, bitmap.getWidth() / 4f, glowPaint);

        }

        canvas.restore();
        // Only the anchor fractions position the bitmap here; tag offsets and bounds from
        // ImageMarker are not applied.
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() *  anchorX, p.y - bitmap.getHeight() * anchorY, null);

        // Returning true makes OverlayView invalidate itself again after this pass.
        return view != null && animation.isAnimating();

    }

    @Override
    public void setVisible(boolean visible) {

        super.setVisible(visible);
        if (visible) {
            animation.resumeAnimation();
        } else {
            animation.pauseAnimation();
        }

    }

    public void setView(View view) {
        this.view = view;
    }

    public void setAnimation(LottieDrawable animation) {
        this.animation = animation;
        // Registers this marker so each animation tick triggers onAnimationUpdate and a redraw of
        // the attached view.
        animation.addAnimatorUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view != null) view.invalidate();
    }

}
