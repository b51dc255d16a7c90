/*
 * Wires Hilt field injection into an activity base. The constructor registers a context-available
 * listener that calls inject(), which casts the component from the lazily built
 * ActivityComponentManager to ItemDescriptionActivityInjector and passes this as an
 * ItemDescriptionActivity, once per instance. onCreate then prepares the saved-state handle holder
 * from the same manager, and onDestroy clears it. View models are created through Hilt's activity
 * factory.
 */
package com.garrefen.userprebooking.create;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class ItemDescriptionActivityBase
extends BaseActivity
implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private SavedStateHandleHolder lifecycleHolder;
    /**
     * volatile so the manager assigned under the lock is visible, fully built, to threads that
     * read it without locking.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before the injector call, so neither a repeated callback nor an injector that throws
     * gets a second run.
     */
    private boolean injected = false;

    ItemDescriptionActivityBase() {
        // Done in the constructor so the listener exists before the activity's context becomes
        // available.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                ItemDescriptionActivityBase.this.inject();
            }
        });
    }

    /**
     * The holder is set only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays null and
     * onDestroy ignores it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.lifecycleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // An already valid holder is left as it is.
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
        // Double-checked locking: the first check avoids locking once a manager exists, the second
        // stops two threads that both saw null from each creating one.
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
            ((ItemDescriptionActivityInjector)this.generatedComponent()).inject((ItemDescriptionActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
