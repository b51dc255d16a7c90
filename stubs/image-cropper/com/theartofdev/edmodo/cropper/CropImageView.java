// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper), not the real code: an image view that shows
// the picture; its crop window is the whole picture (no handles to drag), and a crop hands that picture back.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cropped picture. */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private Bitmap bitmap;
    private OnSetCropWindowChangeListener windowListener;
    private OnCropImageCompleteListener completeListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /** Loads the picture (here at once) and shows it; the crop window becomes the picture's bounds. */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        setImageBitmap(bitmap);
        if (windowListener != null) windowListener.onCropWindowChanged();
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        windowListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        completeListener = listener;
    }

    /** The crop window in view coordinates: where the picture is drawn. */
    public RectF getCropWindowRect() {
        RectF rect = new RectF();
        if (bitmap != null) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            getImageMatrix().mapRect(rect);
        }
        return rect;
    }

    /** Crops (the whole picture) and hands the result to the complete listener. */
    public void getCroppedImageAsync() {
        if (completeListener != null) completeListener.onCropImageComplete(this, new CropResult(bitmap));
    }
}
