package app.injection;

import android.app.Application;

import com.squareup.picasso.Picasso;

public final class ProvidePicassoFactory {
  public static Picasso provide(NetworkModule instance, Application application) {
    // Picasso built from the Application, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePicasso(application));
  }
}
