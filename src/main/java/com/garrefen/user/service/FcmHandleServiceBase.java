package com.garrefen.user.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import wu.i_2;

import zu.e_2;

/**
 * Base of {@link FcmHandleService} that holds its component and injects it on creation.
 */
@SuppressWarnings("checkstyle:all")
public abstract class FcmHandleServiceBase extends FirebaseMessagingService implements zu.c_2 {
  private volatile i_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  FcmHandleServiceBase() {}

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  /**
   * Double-checked locking: the volatile field makes a fully built manager visible to the unlocked
   * read, and the lock ensures only one is created.
   */
  public final i_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected i_2 createComponentManager() {
    return new i_2(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((FcmHandleServiceInjector) P0()).injectFcmHandleService(((FcmHandleService) e_2.a(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set before the superclass setup runs.
    injectIfNecessary();
    super.onCreate();
  }
}
