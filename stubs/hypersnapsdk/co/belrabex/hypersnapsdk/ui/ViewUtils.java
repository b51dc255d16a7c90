// Stand-in for the document-capture SDK's view helpers (not in the tree): dp conversion, screen size, fitting
// and rounding a captured image for the review screens.
package co.belrabex.hypersnapsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Narrower than 360dp. */
    public static boolean isSmallScreen(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return m.widthPixels / m.density < 360;
    }

    /**
     * Scales the image to the screen width (less the padding on both sides when setPadding, and less extraPadding
     * pixels) and crops it to width / aspectRatio in height; an aspectRatio of 0 keeps the image's own.
     */
    public static Bitmap fitToAspectRatio(Context context, Bitmap source, double extraPadding, float aspectRatio,
                                          int padding, boolean setPadding) {
        int width = context.getResources().getDisplayMetrics().widthPixels - (setPadding ? 2 * padding : 0) - (int) extraPadding;
        width = Math.max(1, width);
        float ratio = aspectRatio > 0 ? aspectRatio : (float) source.getWidth() / source.getHeight();
        int height = Math.max(1, Math.round(width / ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, Math.max(1, Math.round((float) width * source.getHeight() / source.getWidth())), true);
        return Bitmap.createBitmap(scaled, 0, 0, width, Math.min(height, scaled.getHeight()));
    }

    public static Bitmap roundCorners(Bitmap source, int radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }
}
