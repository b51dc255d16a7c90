package com.garrefen.flutter_user;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.flutter.embedding.android.FlutterFragmentActivity;

import components.ComponentHolder;
import components.ComponentOwnerResolver;
import components.GeneratedComponentApplication;
import injection.ActivityComponentHolder;
import injection.ActivityLifecycleHelper;
import listeners.ContextReadyListener;
import viewmodel.HiltViewModelFactories;

// Sets up component injection for the Flutter user activity.
public abstract class BaseFlutterUserActivity extends FlutterFragmentActivity
    implements ComponentHolder {
  /**
   * Built lazily by getComponentManager; volatile, so the double-checked lock publishes a fully
   * built holder to other threads.
   */
  private volatile ActivityComponentHolder componentManager;
  private final Object componentLock = new Object();
  private ActivityLifecycleHelper lifecycleHelper;
  private boolean injected = false;

  /**
   * Registering here means inject runs when the context becomes available, during super.onCreate
   * and before injectIfNeeded.
   */
  BaseFlutterUserActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(
        new ContextReadyListener() {
          @Override
          public void onContextReady(Context context) {
            BaseFlutterUserActivity.this.inject();
          }
        });
  }

  /**
   * Does nothing unless the application is a GeneratedComponentApplication; lifecycleHelper then
   * stays null and onDestroy skips release.
   */
  private void injectIfNeeded() {
    if (this.getApplication() instanceof GeneratedComponentApplication) {
      this.lifecycleHelper = this.getComponentManager().getHelper();
      if (lifecycleHelper.needsInjection()) {
        lifecycleHelper.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object getGeneratedComponent() {
    return this.getComponentManager().getGeneratedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentHolder getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must come first, since it fires the context listener that injects.
    super.onCreate(savedInstanceState);
    this.injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.release();
    }
  }

  protected void inject() {
    // The flag keeps injection to once per instance, even if the listener fires again.
    if (!this.injected) {
      this.injected = true;
      FlutterUserEntryPoint injector = (FlutterUserEntryPoint) this.getGeneratedComponent();
      // The cast requires the concrete activity to be a UserAhaRideActivity; any other subclass
      // throws ClassCastException.
      injector.injectRideActivity((UserAhaRideActivity) ComponentOwnerResolver.cast(this));
    }
  }
}
