package com.garrefen.user.searchaddress;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseContentActivity;

/**
 * Injection happens once per instance, through the object P0() returns; it must implement
 * SavedPlacesActivityInjector.
 */
public abstract class BaseSavedPlacesActivity extends BaseContentActivity implements zu.c_2 {
  private wu.h_2 extrasHolder;

  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile wu.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSavedPlacesActivity() {
    // Injection runs from the context-available callback, as soon as the activity has a context.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void injectIfNeeded() {
    // extrasHolder stays null unless the application implements zu.b_2; onDestroy checks for that.
    if (getApplication() instanceof zu.b_2) {
      extrasHolder = getComponentManager().b();
      if (extrasHolder.b()) {
        extrasHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (extrasHolder != null) {
      extrasHolder.a();
    }
  }

  public final wu.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected wu.a_2 createComponentManager() {
    return new wu.a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the call, so a repeated callback never injects twice.
      injected = true;
      ((SavedPlacesActivityInjector) P0()).injectSavedPlacesActivity((SavedPlacesActivity) zu.e_2.a(this));
    }
  }
}
