/*
 * Wires Hilt field injection into an activity base. A constructor-registered listener calls
 * inject(), which casts the component to CreateFormActivityInjector and passes this as a
 * CreateFormActivity, once per instance. Unlike the other activity bases, componentManager()
 * itself builds the ActivityComponentManager lazily, and both generatedComponent and onCreate's
 * holder setup go through it. onDestroy clears the holder, and the view-model factory is routed
 * through Hilt.
 */
package com.garrefen.userprebooking.draft;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

public abstract class CreateFormActivityBase
extends BaseActivity
implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleHolder;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so repeated callbacks or a throwing injector never cause a
     * second injection.
     */
    private boolean injected = false;

    CreateFormActivityBase() {
        // Registered in the constructor so it is in place before the activity's context becomes
        // available.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                CreateFormActivityBase.this.inject();
            }
        });
    }

    /**
     * The holder is assigned only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays null
     * and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.lifecycleHolder = this.componentManager().getSavedStateHandleHolder();
            // A holder that is already valid keeps its state untouched.
            if (this.lifecycleHolder.isInvalid()) {
                this.lifecycleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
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
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.lifecycleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock; the volatile field makes the unlocked first
        // read see either null or a fully built manager.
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
            ((CreateFormActivityInjector)this.generatedComponent()).inject((CreateFormActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
