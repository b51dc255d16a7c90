/*
 * Base for UserProfileActivity that connects it to a Hilt activity component. A context-available
 * listener set up in the constructor injects the activity once. A lazily created
 * ActivityComponentManager backs injection, the ViewModel factory and the saved-state holder.
 * onCreate binds that holder and onDestroy clears it.
 */
package com.garrefen.userprofile.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class UserProfileActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Only assigned in onCreate when the application is a Hilt component manager; null otherwise.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    // Lock used to guard the component manager
    private final Object componentLock = new Object();
    /**
     * Set before injection runs, so a repeated event or direct call does nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, limiting subclasses to this package; the listener goes in before any
     * lifecycle callback so the context-available event is caught.
     */
    UserProfileActivityBase() {
        super();
        registerContextListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, once the inherited setup has run.
        initializeSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a dagger.hilt.internal.GeneratedComponentManager; the release call is skipped in that case.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    // Sets up the saved-state holder only when the application hosts a generated component.
    private void initializeSavedStateHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager =
                    componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = componentManager;
            // Extras from the activity's default creation extras go only to a holder reporting
            // invalid.
            if (this.savedStateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Override point, called at most once per instance by componentManager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory takes the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Once built, the unlocked read skips the lock; the inner check stops two racing threads
        // from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /** Injects this activity once through the generated component. */
    protected void injectActivity() {
        // The component is cast to UserProfileActivityInjector and this to UserProfileActivity, so
        // any other subclass fails here with ClassCastException.
        if (!injected) {
            injected = true;
            ((UserProfileActivityInjector) generatedComponent())

                    .injectActivity((UserProfileActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
