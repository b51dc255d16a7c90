package app.injection;

import android.content.Context;

import image.crop.ImageCropper;

public final class ProvideCacheStoreFactory {
  public static ImageCropper provide(AccountVerifyActivityKt instance, Context context) {
    // Builds the ImageCropper for the given Context, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideImageCropper(context));
  }
}
