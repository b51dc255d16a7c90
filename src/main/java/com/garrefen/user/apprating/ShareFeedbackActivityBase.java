package com.garrefen.user.apprating;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base class that injects {@link ShareFeedbackActivity} through its generated component.
 */
public abstract class ShareFeedbackActivityBase extends BaseActivity
    implements zu.c_2 {
  // Created lazily by getComponentManager().
  private volatile wu.a_2 componentManager;

  /**
   * Guards the lazy creation of componentManager, so threads racing on first use still share one
   * instance.
   */
  private final Object componentLock = new Object();

  // Makes sure injection happens only once.
  private boolean injected = false;

  ShareFeedbackActivityBase() {
    // Registered in the constructor so inject() runs as soon as the context becomes available.
    addContextListener();
  }
  
  private void addContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  private wu.h_2 savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Skipped unless the application is a zu.b_2. savedStateHandleHolder then stays null and
    // onDestroy skips it.
    if (getApplication() instanceof zu.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)  {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a zu.b_2.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Returns the component manager of this Activity, creating it on first use.
   */
  public final wu.a_2 getComponentManager() {
    // Double-checked locking. Because the field is volatile, the unlocked read sees a complete
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this.
   */
  protected wu.a_2 createComponentManager() {
    return new wu.a_2(this);
  }

  /**
   * Injects the dependencies of this Activity, only the first time it is called.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is never attempted again.
      injected = true;
      // Throws ClassCastException unless P0() returns a ShareFeedbackInjector.
      ShareFeedbackInjector activityInjector = ((ShareFeedbackInjector) this.P0());
      activityInjector.inject((ShareFeedbackActivity) zu.e_2.a(this));
    }
  }
  
}
