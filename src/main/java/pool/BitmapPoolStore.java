/*
 * Package-private contract for storing bitmaps keyed by width, height and config, and for taking
 * one out with removeLast.
 */
package pool;

import android.graphics.Bitmap;

interface BitmapPoolStore {
  void put(Bitmap bitmap);
  Bitmap get(int width, int height, Bitmap.Config config);
  Bitmap removeLast();
  String getKey(Bitmap bitmap);
  String getKey(int width, int height, Bitmap.Config config);
  int getSize(Bitmap bitmap);
}
