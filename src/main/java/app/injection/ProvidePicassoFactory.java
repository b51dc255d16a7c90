package app.injection;

import android.app.Application;

import com.squareup.picasso.Picasso;

public final class ProvidePicassoFactory implements av.d_2 {
  public static Picasso provide(NetworkModule instance, Application application) {
    // Picasso built from the Application, passed through av.c_2.d.
    return av.c_2.d(instance.providePicasso(application));
  }
}
