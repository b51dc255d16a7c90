package com.garrefen.user.appwidget;

import android.widget.RemoteViewsService;

/**
 * Base class that injects {@link WidgetService} through its generated component.
 */
public abstract class WidgetServiceBase extends RemoteViewsService
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Created lazily by componentManager().
  private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager of this Service, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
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
  protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
  }

  /**
   * Injects the dependencies of this Service, only the first time it is called.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so an exception from the injector is not retried.
      injected = true;
      WidgetServiceInjector activityInjector = ((WidgetServiceInjector) this.generatedComponent());
      activityInjector.inject((WidgetService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
