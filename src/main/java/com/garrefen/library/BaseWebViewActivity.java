/*
 * Adds Hilt-style injection to a web-view activity built on BaseActivity. A context-available
 * listener registered in the constructor calls inject once. inject takes the generated component
 * from a lazily created ActivityComponentManager and hands the activity to
 * WebViewActivityInjector. After super.onCreate, onCreate fetches the SavedStateHandleHolder and
 * fills in default creation extras if it is invalid, and onDestroy clears it. The default
 * view-model factory is wrapped through DefaultViewModelFactories.
 */
package com.garrefen.library;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseWebViewActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder lifecycleHelper;
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps inject a one-shot operation across repeated context-available callbacks.
     */
    private boolean injected = false;

    BaseWebViewActivity() {
        // The listener fires when the context becomes available, during super.onCreate, so
        // injection happens before injectIfNeeded runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseWebViewActivity.this.inject();
            }
        });
    }

    /**
     * Skipped unless the application is a GeneratedComponentManager; lifecycleHelper then
     * stays null and onDestroy skips release.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.lifecycleHelper = componentManager().getSavedStateHandleHolder();
            if (lifecycleHelper.isInvalid()) {
                // Supplies default creation extras to a fresh or invalid holder before
                // SavedStateHandle-backed view models are created.
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Checked outside the lock for speed and again inside it, so concurrent first calls create
        // only one manager.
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
     * Override point that is called under the lock only while no manager is cached yet.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements
            // WebViewActivityInjector and this activity is a WebViewActivity.
            final WebViewActivityInjector injector = (WebViewActivityInjector) generatedComponent();
            injector.inject((WebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }
}
