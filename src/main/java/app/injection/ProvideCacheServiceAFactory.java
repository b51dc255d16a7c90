package app.injection;

import flow.DispatcherProvider;

public final class ProvideCacheServiceAFactory implements av.d_2 {
  public static DispatcherProvider provide(AccountVerifyActivityKt instance) {
    // Hands out the module's DispatcherProvider, passed through av.c_2.d.
    return av.c_2.d(instance.provideDispatcherProvider());
  }
}
