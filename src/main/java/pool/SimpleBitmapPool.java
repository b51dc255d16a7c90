/*
 * A bitmap pool that keeps nothing: every request creates a new bitmap, released bitmaps are
 * recycled at once, and trimming or clearing does nothing.
 */
package pool;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapPool {
  @Override
  public void trimToSize(int size) {

  }

  @Override
  public void clear() {

  }

  @Override
  public void release(Bitmap bitmap) {
    bitmap.recycle();
  }

  @Override
  public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
    return createBitmap(width, height, config);
  }
}
