// Stand-in for the document-capture SDK's image loader (not in the tree): decodes an image file.
package co.belrabex.hypersnapsdk.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
