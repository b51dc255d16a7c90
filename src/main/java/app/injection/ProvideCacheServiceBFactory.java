package app.injection;

import app.analytics.EventTracker;

public final class ProvideCacheServiceBFactory {
  public static EventTracker provide(AccountVerifyActivityKt instance) {
    // Hands out the module's EventTracker, passed through dagger.internal.Preconditions.d.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventTracker());
  }
}
