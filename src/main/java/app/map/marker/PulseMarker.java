/*
 * Draws an animated pulse at a map location: a coloured ring that grows and fades, and a shadowed
 * dot under it that shrinks and then swells. An external ValueAnimator drives it through
 * onAnimationUpdate. That stores the animated fraction, expected from 0 to 1, and invalidates the
 * attached view. draw then turns the stored fraction into radii and alpha.
 */
package app.map.marker;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.Projection;

public class PulseMarker implements OverlayItem, ValueAnimator.AnimatorUpdateListener {

    private LatLng location;
    private int color;
    private boolean visible;
    private View view;
    private float animatedFraction;
    private Paint paint = new Paint();
    private float baseRadius;
    private int zIndex;

    private float maxRadius;
    private Object tag;
    private int shadowColor;

    @Override
    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public boolean draw(Canvas canvas, Projection projection) {

        int alpha;
        float radius, shadowRadius;

        Point p = projection.toScreenLocation(location);
        // For the first 30% the ring is hidden and the dot shrinks from baseRadius to half of it.
        // With baseRadius 20 and fraction 0.15, the shadow radius is 20 - 5 = 15.
        if (animatedFraction < 0.3f) {
            shadowRadius = baseRadius - baseRadius * animatedFraction / 2f / 0.3f;
            radius = 0;
            alpha = 128;
        } else {
            // After 30% the ring grows to maxRadius while its alpha falls from 128 to 0. The dot
            // holds at half baseRadius until 40%, then grows again. With maxRadius 100, baseRadius
            // 20 and fraction 0.65, the radius is 50, alpha 64 and shadow radius about 14.2. Both
            // branches give 10 at exactly 0.3, so there is no jump.
            radius = maxRadius * (animatedFraction - 0.3f) / 0.7f;
            alpha = (int) (128 * (1 - (float) (animatedFraction - 0.3) / 0.7));
            shadowRadius = (animatedFraction < 0.4 ? baseRadius : baseRadius * (1 + (animatedFraction - 0.4f) / 0.6f)) / 2;
        }

        // One Paint serves both circles, so the shadow from the previous draw's dot is cleared
        // before the ring is drawn.
        paint.setShadowLayer(0f, 0f, 0f, 0);
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawCircle(p.x, p.y, radius, paint);

        paint.setShadowLayer(shadowRadius * 1.2f, 0f, shadowRadius * 0.5f, shadowColor);
        paint.setColor(shadowColor);
        paint.setAlpha(255);
        canvas.drawCircle(p.x, p.y, shadowRadius, paint);

        // With a view attached, redraws come from onAnimationUpdate, so only a detached, visible
        // marker asks the overlay to redraw continuously.
        return view == null && visible;

    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type makes this cast throw
        // ClassCastException.
        animatedFraction = (Float) animation.getAnimatedValue();
        if (view != null) view.invalidate();
    }

}
