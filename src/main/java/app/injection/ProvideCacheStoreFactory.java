package app.injection;

import android.content.Context;

import image.crop.ImageCropper;

public final class ProvideCacheStoreFactory implements av.d_2 {
  public static ImageCropper provide(AccountVerifyActivityKt instance, Context context) {
    // Builds the ImageCropper for the given Context, passed through av.c_2.d.
    return av.c_2.d(instance.provideImageCropper(context));
  }
}
