/*
 * Contract for getting, creating and releasing bitmaps by size and config, with trimming and
 * clearing.
 */
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
  void trimToSize(int size);
  void clear();


  public void release(Bitmap bitmap);

  public Bitmap createBitmap(int width, int height, Bitmap.Config config);

  Bitmap getBitmap(int width, int height, Bitmap.Config config);
}
