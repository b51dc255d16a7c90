package com.garrefen.user.appwidget;

import android.widget.RemoteViewsService;

/**
 * Base class that injects {@link WidgetService} through its generated component.
 */
public abstract class WidgetServiceBase extends RemoteViewsService
    implements zu.c_2 {
  // Created lazily by getComponentManager().
  private volatile wu.i_2 componentManager;

  /**
   * Guards the lazy creation of componentManager, so concurrent first calls share one instance.
   */
  private final Object componentLock = new Object();

  // Makes sure injection happens only once.
  private boolean injected = false;

  /**
   * No context listener is registered here. Injection happens only in onCreate.
   */
  WidgetServiceBase() {}

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  /**
   * Returns the component manager of this Service, creating it on first use.
   */
  public final wu.i_2 getComponentManager() {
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
  protected wu.i_2 createComponentManager() {
    return new wu.i_2(this);
  }

  /**
   * Injects the dependencies of this Service, only the first time it is called.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so an exception from the injector is not retried.
      injected = true;
      WidgetServiceInjector activityInjector = ((WidgetServiceInjector) this.P0());
      activityInjector.inject((WidgetService) zu.e_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so fields are filled by the time onGetViewFactory can be
    // called.
    inject();
    super.onCreate();
  }
}
