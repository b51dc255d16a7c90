package com.garrefen.user.subscription;

/**
 * Injects the dependencies of a {@link SubscriptionActivity}.
 */
@SuppressWarnings("checkstyle:all")
public interface SubscriptionActivityInjector {
  /**
   * Injects the dependencies of the given activity.
   */
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
