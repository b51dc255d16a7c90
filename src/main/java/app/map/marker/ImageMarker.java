/*
 * Draws a bitmap on a map overlay canvas at the screen point of its location. The location is
 * converted with the supplied map Projection. Anchor fractions shift the bitmap relative to that
 * point, and a Float[] tag adds extra per-side pixel offsets. Each draw records where the bitmap
 * landed in bounds. draw always reports that no further frame is needed.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.Projection;

public class ImageMarker implements OverlayItem {

    protected Bitmap bitmap;
    protected boolean visible = true;
    public LatLng location;
    protected int zIndex = 2;
    protected float anchorX;
    protected float anchorY;
    protected Object tag;
    /**
     * Taken from the tag whenever the tag is a Float[], and kept between draws.
     */
    private Float[] offsets;
    /**
     * Reused on every draw and returned by getBounds itself rather than as a copy. It holds the
     * last drawn position, and stays empty until the first draw that gets past the early returns.
     */
    private RectF bounds = new RectF();

    public ImageMarker() {
    }


    @Override
    public void setLocation(LatLng latLng) {
        this.location = latLng;
    }

    @Override
    public boolean draw(Canvas canvas, Projection projection) {

        if (!visible) return false;
        if (bitmap == null || projection == null || location == null) return false;

        Point p;

        // A failed projection conversion skips this marker for the frame instead of aborting the
        // whole overlay draw.
        try {
            p = projection.toScreenLocation(location);
        } catch (Exception ex) {
            return false;
        }

        // Example: a 40x60 bitmap with anchor (0.5, 1) gives dx 20 and dy 60, so the bitmap's
        // bottom centre sits on the point.
        float dx = anchorX * bitmap.getWidth();
        float dy = anchorY * bitmap.getHeight();

        if (tag != null && tag instanceof Float[]) {
            offsets = (Float[]) tag;
        }

        // Offsets apply only at the exact edge anchors. Index 2 or 0 is added to or subtracted
        // from dx for anchorX 1 or 0, and index 3 or 1 for dy with anchorY. An anchor of 0.5
        // ignores them, and the array needs at least four elements.
        if (offsets != null) {
            if (anchorX == 1) dx += offsets[2];
            else if (anchorX == 0) dx -= offsets[0];

            if (anchorY == 1) dy += offsets[3];
            else if (anchorY == 0) dy -= offsets[1];
        }

        bounds.set(p.x - dx, p.y - dy, p.x - dx + bitmap.getWidth(), p.y - dy + bitmap.getHeight());

        canvas.drawBitmap(bitmap, p.x - dx, p.y - dy, null);

        // A static bitmap never asks the overlay to redraw again.
        return false;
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

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public RectF getBounds() {
        return bounds;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
