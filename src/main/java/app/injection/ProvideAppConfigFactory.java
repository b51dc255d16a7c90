package app.injection;

import android.content.Context;

public final class ProvideAppConfigFactory implements av.d_2 {
  public static SavedPlacesAdapter provide(DeviceModule instance, Context context) {
    // Supplies the SavedPlacesAdapter that the network interceptor uses for its root check.
    return av.c_2.d(instance.provideSavedPlacesAdapter(context));
  }
}
