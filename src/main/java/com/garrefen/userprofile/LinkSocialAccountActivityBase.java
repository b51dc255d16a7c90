package com.garrefen.userprofile;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base for LinkSocialAccountActivity. Injection is triggered by the context-available listener,
 * which ComponentActivity dispatches during onCreate.
 */
public abstract class LinkSocialAccountActivityBase extends BaseActivity implements zu.c_2 {
  private final Object componentLock = new Object();

  private volatile wu.a_2 activityComponent;

  LinkSocialAccountActivityBase() {
    // Called from the constructor so the listener is registered before onCreate dispatches the
    // first context-available event.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new e.b_2() {
          @Override
          public void a(Context context) {
            injectActivity();
          }
        });
  }

  /**
   * Double-checked locking. The volatile field ensures other threads see a fully built component.
   */
  public final wu.a_2 getActivityComponent() {
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  protected wu.a_2 createActivityComponent() {
    return new wu.a_2(this);
  }

  @Override
  public final Object P0() {
    return getActivityComponent().P0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  private wu.h_2 componentManager;

  private void injectIfNeeded() {
    // Skipped unless the application implements zu.b_2. componentManager then stays null.
    if (getApplication() instanceof zu.b_2) {
      componentManager = getActivityComponent().b();
      if (componentManager.b()) {
        componentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the application check, so nothing is released.
    if (componentManager != null) {
      componentManager.a();
    }
  }

  protected void injectActivity() {
    // Makes repeated listener calls harmless by injecting at most once per instance.
    if (injected) {
      return;
    }
    injected = true;
    ((LinkSocialAccountActivityInjector) P0()).injectLinkSocialAccountActivity((LinkSocialAccountActivity) zu.e_2.a(this));
  }
}
