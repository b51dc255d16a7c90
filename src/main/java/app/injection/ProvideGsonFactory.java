package app.injection;

import com.google.gson.Gson;

public final class ProvideGsonFactory implements av.d_2 {
  public static Gson provide(NetworkModule instance) {
    // Gson from provideGson, carrying its naming policy and type adapters.
    return av.c_2.d(instance.provideGson());
  }
}
