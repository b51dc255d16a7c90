// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper), not the real code: with no crop
// screen to show, it crops the source picture at once (CENTER_CROP fills the requested size and cuts the
// overflow; the other types fit the picture inside it), writes it as JPEG to the output uri and finishes
// with RESULT_OK, or with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Intent out = new Intent();
        try {
            Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
            Uri output = in.getParcelableExtra(CropImage.EXTRA_OUTPUT);
            Bitmap picture;
            try (InputStream stream = getContentResolver().openInputStream(source)) {
                picture = BitmapFactory.decodeStream(stream);
            }
            if (picture == null) throw new IOException("Failed to load the picture " + source);
            int width = in.getIntExtra(CropImage.EXTRA_WIDTH, picture.getWidth());
            int height = in.getIntExtra(CropImage.EXTRA_HEIGHT, picture.getHeight());
            boolean fill = CropImageView.ScaleType.CENTER_CROP.name().equals(in.getStringExtra(CropImage.EXTRA_SCALE_TYPE));
            float scale = fill
                    ? Math.max(width / (float) picture.getWidth(), height / (float) picture.getHeight())
                    : Math.min(width / (float) picture.getWidth(), height / (float) picture.getHeight());
            int w = Math.round(picture.getWidth() * scale), h = Math.round(picture.getHeight() * scale);
            Bitmap cropped = Bitmap.createBitmap(fill ? width : w, fill ? height : h, Bitmap.Config.ARGB_8888);
            int left = (cropped.getWidth() - w) / 2, top = (cropped.getHeight() - h) / 2;
            new Canvas(cropped).drawBitmap(picture, null, new Rect(left, top, left + w, top + h), null);
            try (OutputStream stream = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, in.getIntExtra(CropImage.EXTRA_QUALITY, 90), stream);
            }
            out.putExtra(CropImage.EXTRA_RESULT, output);
            setResult(RESULT_OK, out);
        } catch (Exception e) {
            out.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, out);
        }
        finish();
    }
}
