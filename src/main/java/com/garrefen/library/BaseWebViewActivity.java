package com.garrefen.library;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentHolder;
import components.ComponentOwnerResolver;
import components.GeneratedComponentApplication;
import injection.ActivityComponentHolder;
import injection.ActivityLifecycleHelper;
import listeners.ContextReadyListener;
import ui.BaseAppActivity;
import viewmodel.HiltViewModelFactories;

public abstract class BaseWebViewActivity extends BaseAppActivity implements ComponentHolder {
    private ActivityLifecycleHelper lifecycleHelper;
    /**
     * Built lazily under componentLock; volatile, so other threads only see a fully constructed
     * holder.
     */
    private volatile ActivityComponentHolder componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener registered here runs inject as soon as a context exists, inside super.onCreate.
     */
    BaseWebViewActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextReadyListener() {
            @Override
            public void onContextReady(Context context) {
                BaseWebViewActivity.this.inject();
            }
        });
    }

    /**
     * Skipped unless the application is a GeneratedComponentApplication; lifecycleHelper then
     * stays null and onDestroy skips release.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentApplication) {
            this.lifecycleHelper = getComponentManager().getHelper();
            if (lifecycleHelper.needsInjection()) {
                lifecycleHelper.initialize(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    protected void inject() {
        // Guard keeps injection to once per instance.
        if (!injected) {
            injected = true;
            final WebViewActivityInjector injector = (WebViewActivityInjector) getGeneratedComponent();
            // Only a WebViewActivity passes this cast; any other subclass throws
            // ClassCastException.
            injector.inject((WebViewActivity) ComponentOwnerResolver.cast(this));
        }
    }

    @Override
    public final Object getGeneratedComponent() {
        return getComponentManager().getGeneratedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it triggers injection through the context
        // listener.
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
    }
}
