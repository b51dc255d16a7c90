/*
 * Hooks Hilt injection into a LocalizedActivity subclass. The constructor registers a
 * context-available listener that calls injectMembers, which takes the component from a lazily
 * built ActivityComponentManager and passes this instance, cast to LocationOnMapsActivity, to
 * LocationOnMapsInjector. After super.onCreate, injectOnCreate keeps the manager's saved-state
 * handle holder, and onDestroy clears it. The view-model factory is also wrapped by Hilt.
 */
package com.garrefen.user.map;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LocalizedActivity;

public abstract class LocationOnMapsBaseActivity extends LocalizedActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set in injectOnCreate and cleared in onDestroy; stays null until onCreate has run.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully published manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The constructor runs before any lifecycle callback, so registering here lets injection run
     * as soon as the context becomes available.
     */
    LocationOnMapsBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void injectOnCreate() {
        // When the application does not implement dagger.hilt.internal.GeneratedComponentManager, componentHandle stays null and onDestroy
        // skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentHandle = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports isInvalid; otherwise the holder is kept
            // as it is.
            if (componentHandle.isInvalid()) {
                componentHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory takes the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second test inside componentLock means
        // createComponentManager runs at most once, even when two threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // Only the first call injects. The cast to LocationOnMapsActivity requires this object to
        // be that subclass; otherwise it throws ClassCastException.
        if (!injected) {
            // The flag is set before the call, so a failed injection is not tried again on a later
            // call.
            injected = true;
            ((LocationOnMapsInjector) generatedComponent()).injectLocationOnMapsActivity((LocationOnMapsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
