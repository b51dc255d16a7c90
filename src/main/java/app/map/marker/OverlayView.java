/*
 * Custom view that draws map overlay items over a map, using a Projection supplied from outside to
 * place them. Items are sorted by z-index into three lists. Drawing goes bottom, middle, then top,
 * so top items paint last. Hit-testing goes in the reverse order, so the topmost item near a touch
 * wins. Animated item types are given this view when added, so they can trigger redraws. Each
 * onDraw also invalidates again when any item's draw returns true. The projection must be set
 * before drawing, because the shown item types call it without a null check.
 */
package app.map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.Projection;

import com.google.android.gms.maps.model.MarkerOptions;

public class OverlayView extends View {
  /**
   * Each layer keeps insertion order. Within a layer, later items draw over earlier ones.
   */
  private List<OverlayItem> topLayer = new ArrayList<OverlayItem>();
  private List<OverlayItem> middleLayer = new ArrayList<OverlayItem>();
  private List<OverlayItem> bottomLayer = new ArrayList<OverlayItem>();
  private Projection projection;

  public OverlayView(Context context) {
    this(context, null);
  }

  public void addItem(OverlayItem item, boolean refresh) {
    // Only z-indexes 1, 2 and 3 are stored. An item with any other value is never drawn or found,
    // though it still gets the view attached below.
    switch (item.getZIndex()) {
      case 1:
        topLayer.add(item);
        break;
      case 2:
        middleLayer.add(item);
        break;
      case 3:
        bottomLayer.add(item);
        break;
    }

    // Gives animated items this view so their animator callbacks can invalidate it.
    if (item instanceof PulseMarker) {
      ((PulseMarker) item).setView(this);
    } else if (item instanceof LottieMarker) {
      ((LottieMarker) item).setView(this);
    } else if (item instanceof PulseLabelOverlay) {
      ((PulseLabelOverlay) item).attachView(this);
    } else if (item instanceof AnimatedRouteOverlay) {
      ((AnimatedRouteOverlay) item).attachView(this);
    } else if (item instanceof OrderAddressMarker) {
      ((OrderAddressMarker) item).setContentView(this);
    } else if (item instanceof SweepRadarOverlay) {
      ((SweepRadarOverlay) item).attachView(this);
    }


    if (refresh) invalidate();
  }

  public OverlayItem findItemAt(float x, float y) {

    // The hit radius is 20dp in pixels. At density 2 it is 40px, so a touch 30px from an item's
    // point selects it.
    double dist = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics());

    for (OverlayItem overlayItem : topLayer) {
      // Without a projection no item can match, so the method returns null.
      if (overlayItem.getLocation() != null && projection != null) {
        Point p = projection.toScreenLocation(overlayItem.getLocation());
        double d = Math.sqrt(Math.pow(x - p.x, 2) + Math.pow(y - p.y, 2));
        if (d < dist) return overlayItem;
      }

    }

    for (OverlayItem overlayItem : middleLayer) {
      if (overlayItem.getLocation() != null && projection != null) {
        Point p = projection.toScreenLocation(overlayItem.getLocation());
        double d = Math.sqrt(Math.pow(x - p.x, 2) + Math.pow(y - p.y, 2));
        if (d < dist) return overlayItem;
      }
    }

    for (OverlayItem overlayItem : bottomLayer) {
      if (overlayItem.getLocation() != null && projection != null) {
        Point p = projection.toScreenLocation(overlayItem.getLocation());
        double d = Math.sqrt(Math.pow(x - p.x, 2) + Math.pow(y - p.y, 2));
        if (d < dist) return overlayItem;
      }
    }

    return null;

  }

  public void removeItem(OverlayItem item) {
    if (item == null) return;
    // Removal looks in the list for the item's current z-index. An item whose z-index changed
    // after being added stays where it was.
    switch (item.getZIndex()) {
      case 1:
        topLayer.remove(item);
        break;
      case 2:
        middleLayer.remove(item);
        break;
      case 3:
        bottomLayer.remove(item);
        break;
    }
  }

  /**
   * Invalidates so items are redrawn at their new screen positions after the map moves.
   */
  public void setProjection(Projection projection) {
    this.projection = projection;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {

    super.onDraw(canvas);

    boolean refresh = false;


    for (OverlayItem item : bottomLayer) {
      if (!item.isVisible()) continue;
      // The OR keeps the flag true once any visible item asks for another frame, and every item is
      // still drawn.
      refresh |= item.draw(canvas, projection);
    }

    for (OverlayItem item : middleLayer) {
      if (!item.isVisible()) continue;
      refresh |= item.draw(canvas, projection);
    }

    for (OverlayItem item : topLayer) {
      if (!item.isVisible()) continue;
      refresh |= item.draw(canvas, projection);
    }

    if (refresh) {
      invalidate();
    }
  }

  /**
   * setWillNotDraw(false) makes sure onDraw runs for this background-less view. The software layer
   * keeps drawing on the CPU path, where Paint shadow layers on circles, as used by the pulse and
   * glow markers, are rendered.
   */
  public OverlayView(Context context, AttributeSet attributes) {
    super(context, attributes);
    setWillNotDraw(false);
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  public static class MarkerFactory {

    /**
     * Copies position and anchor from the MarkerOptions. With a null bitmap the marker stays in
     * place but draws nothing, because ImageMarker.draw returns early.
     */
    public static OverlayItem create(MarkerOptions markerData, Bitmap bitmap, int zIndex) {
      final ImageMarker imageMarker = new ImageMarker();
      imageMarker.setZIndex(zIndex);
      imageMarker.setLocation(markerData.getPosition());
      if (bitmap != null) imageMarker.setBitmap(bitmap);
      imageMarker.setAnchor(markerData.getAnchorU(), markerData.getAnchorV());
      return imageMarker;
    }
  }
}
