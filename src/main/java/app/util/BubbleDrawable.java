/*
 * Draws a tinted bubble in three layers: a mask drawable, a fill colour kept only where pixels
 * already exist, and a shadow drawable on top. Bounds and padding come from the two layers, not
 * from this drawable.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.maps.android.R;

class BubbleDrawable extends Drawable {

    private final Drawable maskDrawable;
    private final Drawable shadowDrawable;
    /**
     * As an ARGB int, -1 has every bit set, so the fill is opaque white until setTintColor is
     * called.
     */
    private int tintColor = -1;

    public BubbleDrawable(Context context) {
        maskDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * The order matters: SRC_IN keeps the tint only where the canvas already has pixels, so the
     * fill takes the mask's shape. The shadow is drawn last, so it is not tinted.
     */
    @Override
    public void draw(Canvas canvas) {
        // bubble mask
        maskDrawable.draw(canvas);

        // bubble fill
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);

        // bubble shadow
        shadowDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    /**
     * Bounds are passed to both layers only, and super is not called.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }

    @Override
    public boolean getPadding(Rect padding) { return maskDrawable.getPadding(padding); }
}
