/*
 * A Paint that can be built with a Porter-Duff transfer mode already installed, and that ignores
 * text locale changes.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class PorterDuffPaint extends Paint {
  // Text locale changes are ignored.
  @Override
  public void setTextLocales(LocaleList locales) {

  }

  public PorterDuffPaint () { super (); }

  public PorterDuffPaint (int flags) { super (flags); }

  public PorterDuffPaint(PorterDuff.Mode mode) {
    super();
    // The mode is wrapped in a PorterDuffXfermode and set as this paint's transfer mode.
    setXfermode(new PorterDuffXfermode(mode));
  }

  public PorterDuffPaint(int flags, PorterDuff.Mode mode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(mode));
  }

}
