/*
 * Draws its image as a filled circle by painting a BitmapShader over an arc covering the view,
 * then paints an optional overlay bitmap the same way, then strokes a border ring. Each image
 * setter turns its input into a bitmap and shader and sets usingDrawable. When the image is not a
 * bitmap, onDraw leaves drawing to ImageView instead. onDraw rescales any bitmap whose width
 * differs from the view, so both shaders match the view size.
 */
package com.garrefen.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.util.ImageUtils;

import com.garrefen.library.R;

public class CircleImageView extends AppCompatImageView {
    private RectF bounds;
    private Paint paint;
    private BitmapShader imageShader;
    private BitmapShader aboveShader;
    private Bitmap bitmap;
    private Bitmap aboveBitmap;
    /**
     * True for non-bitmap drawables; onDraw then uses ImageView drawing and skips the circle,
     * overlay and border.
     */
    private boolean usingDrawable;
    private int borderWidth = 0;
    private int borderColor;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Only a starting value; onDraw sets the style and width before each use.
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        bounds = new RectF();
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_circleBorderWidth, 0);
            borderColor = a.getColor(R.styleable.CircleImageView_borderColor, 0);
            setBorderWidth(borderWidth);
            setAdjustViewBounds(true);
            a.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public BitmapShader getShader() {
        return imageShader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (usingDrawable) {
            super.onDraw(canvas);
        } else {
            canvas.scale(1.0f, 1.0f);
            // lazy set shader, may be we can try draw bitmap directly, catch exception not fit canvas
            if (bitmap != null && bitmap.getWidth() != getWidth() && getWidth()>0) {
                bitmap = ImageUtils.INSTANCE.fitBitmap(bitmap, getWidth(), getHeight());
                imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            if (aboveBitmap != null && aboveBitmap.getWidth() != getWidth()) {
                aboveBitmap = ImageUtils.INSTANCE.fitBitmap(aboveBitmap, getWidth(), getHeight());
                aboveShader = new BitmapShader(aboveBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(imageShader);
            paint.setAlpha(255);
            bounds.set(0.0f, 0.0f, getWidth(), getHeight());
            if (imageShader != null) {
                // A 360 degree filled arc paints the whole oval inside bounds: a circle in a
                // square view, an ellipse otherwise.
                canvas.drawArc(bounds, 0, 360.0f, false, paint);
            }
            if (aboveShader != null) {
                paint.setShader(aboveShader);
                canvas.drawArc(bounds, 0, 360.0f, false, paint);
            }
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // The radius is inset by half the stroke so the ring stays inside the view: width 100
            // and borderWidth 8 give 50 - 4 = 46, so the stroke spans 42 to 50.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - borderWidth / 2, paint);
        }
    }

    /**
     * A positive resId sets the overlay, and zero or less clears it. When BitmapFactory returns
     * null, the resource's drawable is tried, and that drawable must be a BitmapDrawable; any
     * exception is printed and the overlay is left as it was.
     */
    public void setAboveImageResource(int resId) {
        try {
            if (resId > 0) {
                Bitmap aboveBitmap = BitmapFactory.decodeResource(getResources(), resId);
                if (aboveBitmap != null) {
                    aboveShader = new BitmapShader(aboveBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    this.aboveBitmap = aboveBitmap;
                    invalidate();
                } else {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
                    aboveBitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (aboveBitmap != null) {
                        aboveShader = new BitmapShader(aboveBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        this.aboveBitmap = aboveBitmap;
                        invalidate();
                    }
                }
            } else {
                if (aboveShader != null) {
                    aboveShader = null;
                    aboveBitmap = null;
                    invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        // Padding affects only the ImageView drawing path; the circle path fills the full view
        // bounds.
        this.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
    }

    @Override
    public void setImageBitmap(Bitmap image) {
        usingDrawable = false;
        // A null image clears the shader, which leaves only the border to draw.
        imageShader = image == null ? null : new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmap = image;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Bitmap drawables are unwrapped so they get the circle treatment.
        if (drawable instanceof BitmapDrawable) {
            setImageBitmap(((BitmapDrawable) drawable).getBitmap());
            usingDrawable = false;
        } else {
            usingDrawable = true;
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = getHeight();
        options.outWidth = getWidth();
        options.inPurgeable = true;
        // A null decode result hands the resource to ImageView's own handling.
        bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        if (bitmap == null) {
            super.setImageResource(resId);
        } else {
            imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            invalidate();
            usingDrawable = false;
        }
    }

    /**
     * Replaces only the shader and asks for no redraw; onDraw rebuilds the shader from bitmap
     * whenever bitmap's width differs from the view.
     */
    public void setShader(BitmapShader bitmapShader) {
        imageShader = bitmapShader;
    }

    public void setShader(Bitmap temp) {
        imageShader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }
}
