/*
 * Static provider that gets the SavedPlacesAdapter from DeviceModule for a Context, and Dagger's
 * check throws if the module returns null.
 */
package app.injection;

import android.content.Context;

public final class ProvideAppConfigFactory {
  public static SavedPlacesAdapter provide(DeviceModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSavedPlacesAdapter(context));
  }
}
