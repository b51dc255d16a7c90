/*
 * Gives a Firebase messaging service lazy access to its Dagger Hilt service component and injects
 * the subclass's dependencies from that component when the service is created. componentManager()
 * builds the ServiceComponentManager at most once, and both generatedComponent() and
 * injectIfNecessary() reach the component through it. onCreate injects before calling
 * super.onCreate, so the fields are set before the parent's creation logic runs.
 */
package com.garrefen.user.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base of {@link FcmHandleService} that holds its component and injects it on creation.
 */
@SuppressWarnings("checkstyle:all")
public abstract class FcmHandleServiceBase extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  FcmHandleServiceBase() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under componentLock so two threads that both saw null create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((FcmHandleServiceInjector) generatedComponent()).injectFcmHandleService(((FcmHandleService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
