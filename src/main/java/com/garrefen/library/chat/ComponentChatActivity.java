/*
 * Sets up Hilt dependency injection for chat activities built on ImagePickerActivity. The
 * constructor registers a context-available listener that injects once through the activity
 * component and casts the activity to BaseChatActivity, so the concrete activity must be one. The
 * component manager is created lazily and shared by injection, the view-model factory and the
 * saved-state holder, which onCreate prepares and onDestroy clears.
 */
package com.garrefen.library.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import media.ImagePickerActivity;

public abstract class ComponentChatActivity extends ImagePickerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the lock
     * makes concurrent first calls create a single manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * The injected flag makes repeated context-available callbacks inject only once.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ChatActivityInjector) generatedComponent()).inject((BaseChatActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory so view models can get their
        // dependencies from the component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a dagger.hilt.internal.GeneratedComponentManager, so the check is required.
        if (componentManager != null)
            componentManager.clear();
    }


    private final Object componentLock = new Object();
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

    /**
     * Called after super.onCreate. Only when the application is a GeneratedComponentManager does
     * it fetch the holder, and it gives the holder view-model creation extras only if the holder
     * is not yet valid.
     */
    private void initComponentManager() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentManager = componentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private, so subclasses must live in this package. Registering the listener here
     * means injection is ready as soon as a context exists.
     */
    ComponentChatActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Guards injectActivity and is never reset, so one activity instance is injected at most once.
     */
    private boolean injected = false;

}
