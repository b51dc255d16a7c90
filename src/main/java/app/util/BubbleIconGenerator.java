/*
 * Builds marker-style bubble images. The constructor inflates a layout holding a RotationLayout
 * and a text view once. Each request styles that layout with a tinted bubble background and a text
 * appearance, then measures it, lays it out and draws it into a new transparent bitmap. The
 * constructor, the style setters and setContentView all change the shared container, textView and
 * backgroundDrawable, so they must run before makeBitmap for their effect to show. Text passed to
 * makeBitmapWithText reaches the image only while the current content contains a TextView with the
 * amu_text id.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrefen.library.R;
import com.google.maps.android.ui.RotationLayout;

/**
 * Renders a text bubble into a bitmap.
 */
public class BubbleIconGenerator {

    private BubbleDrawable backgroundDrawable = null;
    private ViewGroup container;
    private float contentAnchorU = 0.5F;
    private float contentAnchorV = 1.0F;
    private final Context context;
    private View contentView;
    private RotationLayout rotationLayout;
    /**
     * Quarter turns applied when drawing. The values 1 and 3 swap the bitmap's width and height,
     * and any value other than 0, 1 or 2 takes the 270-degree branch.
     */
    private int rotation;
    private TextView textView;

    public BubbleIconGenerator(Context context) {
        this.context = context;
        // Created before the setStyle call below, which tints this drawable and installs it as the
        // container background.
        backgroundDrawable = new BubbleDrawable(context);
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble_customize, null);
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = rotationLayout.findViewById(com.google.maps.android.R.id.amu_text);
        contentView = textView;

        //Default configuration
        setStyle(1);
    }

    /**
     * Styles 3 to 7 each get their own bubble colour; every other id, including the default style
     * 1, falls to the last branch.
     */
    private static int colorForStyle(int style) {
        switch (style) {
            case 3:
                return -3407872;
            case 4:
                return -16737844;
            case 5:
                return -10053376;
            case 6:
                return -6736948;
            case 7:
                return -30720;
            default:
                return -1;
        }
    }

    /**
     * Mirrors colorForStyle: the coloured styles 3 to 7 get the light text appearance, and all
     * other ids get the dark one.
     */
    private static int textAppearanceForStyle(int style) {
        return style != 3 && style != 4 && style != 5 && style != 6 && style != 7 ? R.style.amu_Bubble_TextAppearance_Dark : R.style.amu_Bubble_TextAppearance_Light;
    }

    public Bitmap makeBitmap() {
        // Unspecified specs in both directions let the container take its natural size before it
        // is laid out at the origin.
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(specWidth, specWidth);
        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();
        container.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap;
        if (rotation == 1 || rotation == 3) {
            bitmap = Bitmap.createBitmap(container.getMeasuredHeight(), container.getMeasuredWidth(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        switch (rotation) {
            case 0:
                break;
            case 1:
                // The canvas rotates about the origin, then shifts right by the bitmap width. For
                // a 100x40 container the bitmap is 40x100, and a content point (x, y) lands at (40
                // - y, x).
                canvas.translate(Float.valueOf(bitmap.getWidth()), 0.0f);
                canvas.rotate(90);
                break;
            case 2:
                canvas.rotate(180, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                break;
            default:
                // Shifting down by the bitmap height makes the 270-degree turn map a content point
                // (x, y) to (y, height - x), which keeps it inside the bitmap.
                canvas.translate(0.0f, Float.valueOf(bitmap.getHeight()));
                canvas.rotate(270);
                break;
        }
        container.draw(canvas);
        return bitmap;
    }

    public Bitmap makeBitmapWithText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeBitmap();
    }

    public void setBubbleBackground(Drawable drawable) {
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect rect = new Rect();
            // The drawable's own padding becomes the container padding, so the content sits inside
            // the bubble outline; a null drawable clears the padding instead.
            drawable.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
            return;
        }
        container.setPadding(0, 0, 0, 0);
    }

    public void setBubbleColor(int colorInt) {
        // The same BubbleDrawable is retinted and then applied again, which also refreshes the
        // container padding.
        backgroundDrawable.setTintColor(colorInt);
        setBubbleBackground(backgroundDrawable);
    }

    public void setContentView(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        contentView = view;
        // Looked up again in the new content, so later text and appearance calls go to its
        // amu_text TextView or do nothing.
        View tv = rotationLayout.findViewById(com.google.maps.android.R.id.amu_text);
        if (tv instanceof TextView) {
            textView = (TextView) tv;
        } else {
            textView = null;
        }
    }

    public void setStyle(int styleId) {
        setBubbleColor(colorForStyle(styleId));
        setTextAppearance(context, textAppearanceForStyle(styleId));
    }

    public void setTextAppearance(Context context, int styleId) {
        if (textView != null) {
            textView.setTextAppearance(context, styleId);
        }
    }
}
