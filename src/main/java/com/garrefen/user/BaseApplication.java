/*
 * Builds the singleton component from DaggerUserComponent, with an ApplicationContextModule
 * wrapping this application, and hands the app to the component's initialize call exactly once.
 * The supplier runs only when the component manager first needs the component. onCreate injects
 * before the superclass onCreate, so the injected state is in place when UserBaseApp's onCreate
 * runs.
 */
package com.garrefen.user;

import com.garrefen.usercore.UserBaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base of the application: builds the singleton component and injects the app
public abstract class BaseApplication extends UserBaseApp
        implements GeneratedComponentManagerHolder {
  /**
   * Prevents initialize from running again if inject is called a second time.
   */
  private boolean injected = false;

  /**
   * The anonymous supplier captures this application, and ApplicationComponentManager calls it to
   * build the component when the component is first requested.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
        new ComponentSupplier() {
          @Override
          public Object get() {
            return DaggerUserComponent.builder()
                .appModule(new ApplicationContextModule(BaseApplication.this))
                .build();
          }
        }
      );
  
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppInitializer) generatedComponent())
          .initialize(((App) UnsafeCasts.unsafeCast(this)));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate, so superclass startup work sees the injected state.
    inject();
    super.onCreate();
  }
}
