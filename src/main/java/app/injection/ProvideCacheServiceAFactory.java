package app.injection;

import flow.DispatcherProvider;

public final class ProvideCacheServiceAFactory {
  public static DispatcherProvider provide(AccountVerifyActivityKt instance) {
    // Hands out the module's DispatcherProvider, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
