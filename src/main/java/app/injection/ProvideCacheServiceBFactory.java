package app.injection;

import app.analytics.EventTracker;

public final class ProvideCacheServiceBFactory implements av.d_2 {
  public static EventTracker provide(AccountVerifyActivityKt instance) {
    // Hands out the module's EventTracker, passed through av.c_2.d.
    return av.c_2.d(instance.provideEventTracker());
  }
}
