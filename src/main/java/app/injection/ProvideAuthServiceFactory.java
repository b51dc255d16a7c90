package app.injection;

import app.api.UploadApi;

import retrofit2.Retrofit;

public final class ProvideAuthServiceFactory implements av.d_2 {
  public static UploadApi provide(ServiceModule instance, Retrofit retrofit) {
    // Returns the UploadApi proxy built by createAuthService.
    return av.c_2.d(instance.createAuthService(retrofit));
  }
}
