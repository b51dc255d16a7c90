/*
 * Wires Hilt field injection into an activity base. A listener registered in the constructor calls
 * inject(), which takes the component from the lazily built ActivityComponentManager, casts it to
 * CreateOrderActivityInjector and passes this as a CreateOrderActivity, once per instance.
 * onCreate later takes the saved-state handle holder from that same manager, and onDestroy clears
 * it. The view-model factory is routed through Hilt's activity factory.
 */
package com.garrefen.userprebooking.create;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class CreateOrderActivityBase
extends BaseActivity
implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder lifecycleHolder;
    /**
     * volatile so a manager built inside the lock in getComponentManager is seen fully built by
     * threads that read it without the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set by inject() before it calls the injector, so later context callbacks, and a failing
     * injector, do not run injection again.
     */
    private boolean injected = false;

    CreateOrderActivityBase() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                CreateOrderActivityBase.this.inject();
            }
        });
    }

    /**
     * This runs only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise lifecycleHolder stays null
     * and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.lifecycleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // The creation extras are passed on only when lifecycleHolder.isInvalid() returns true.
            if (this.lifecycleHolder.isInvalid()) {
                this.lifecycleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.lifecycleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CreateOrderActivityInjector)this.generatedComponent()).inject((CreateOrderActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
