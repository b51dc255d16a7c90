/*
 * Adds Hilt-style injection to a Flutter fragment activity. The constructor registers a
 * context-available listener that calls inject once. inject takes the generated component from a
 * lazily built ActivityComponentManager and injects the activity through FlutterUserEntryPoint. In
 * onCreate, after super.onCreate, the activity fetches the SavedStateHandleHolder, and onDestroy
 * clears it. The default view-model factory is wrapped by DefaultViewModelFactories around the
 * superclass factory.
 */
package com.garrefen.flutter_user;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.flutter.embedding.android.FlutterFragmentActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Sets up component injection for the Flutter user activity.
public abstract class BaseFlutterUserActivity extends FlutterFragmentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by getComponentManager under double-checked locking. It is volatile so
   * other threads see the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder lifecycleHelper;
  /**
   * Makes inject a one-shot operation even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  BaseFlutterUserActivity() {
    // Registered here so that inject runs as soon as the activity's context is available, during
    // super.onCreate.
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseFlutterUserActivity.this.inject();
          }
        });
  }

  /**
   * Does nothing unless the application is a GeneratedComponentManager; lifecycleHelper then
   * stays null and onDestroy skips release.
   */
  private void injectIfNeeded() {
    if (this.getApplication() instanceof GeneratedComponentManager) {
      this.lifecycleHelper = this.getComponentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras before any SavedStateHandle-backed view
      // model is created.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists. The second check stops two racing
    // threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Override point for a different manager. It is called under the lock only while no manager is
   * cached.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }

  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      // The generated component must implement FlutterUserEntryPoint, and the activity must really
      // be a UserAhaRideActivity, or a ClassCastException is thrown.
      FlutterUserEntryPoint injector = (FlutterUserEntryPoint) this.generatedComponent();
      injector.injectRideActivity((UserAhaRideActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
