/*
 * Connects an activity to its Hilt component. A constructor-registered context listener injects
 * the activity once through a component manager that is built lazily under a lock. onCreate gives
 * the manager's SavedStateHandleHolder creation extras when it is invalid, and onDestroy clears
 * it.
 */
package com.garrefen.userprebooking.create;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class RecipientInfoActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked read in getComponentManager never observes a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    RecipientInfoActivityBase() {
        // The listener is in place before onCreate, where androidx ComponentActivity fires
        // context-available callbacks, so injection runs there.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models known to the component are built by the Hilt factory; the superclass factory
        // handles the others.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    private SavedStateHandleHolder viewModelLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null when the application was not a holder, so the clear is skipped.
        if (viewModelLifecycle!=null) viewModelLifecycle.clear();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double check lock to make sure there is always only one ActivityComponentManager being created.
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
     * Creates the ActivityComponentManager. This method can be overridden to supply a custom
     * ActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Inject the Hilt generated component if it is not injected yet.
    protected void injectIfNeeded() {
        // The cast needs the component to implement RecipientInfoActivityInjector; a mismatch
        // throws ClassCastException.
        if (!injected) {
            // Flipped before injecting, so an exception during injection is never followed by a
            // retry.
            injected = true;
            ((RecipientInfoActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void initViewModelLifecycle() {
        // The holder is fetched and assigned only for an application implementing
        // GeneratedComponentManagerHolder; otherwise viewModelLifecycle remains null. Extras are
        // set only on a holder that reports isInvalid.
        if (getApplication() instanceof GeneratedComponentManagerHolder &&
                (viewModelLifecycle= getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

}
