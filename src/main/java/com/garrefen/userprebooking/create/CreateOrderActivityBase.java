package com.garrefen.userprebooking.create;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import wu.h_2;

/**
 * Base activity that injects its fields once, from a context-available listener registered during
 * construction.
 */
public abstract class CreateOrderActivityBase
extends BaseActivity
implements zu.c_2 {
    private h_2 lifecycleHolder;
    private volatile wu.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before the context becomes
     * available. Registering it later would miss that event.
     */
    CreateOrderActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2(){

            @Override
            public void a(Context context) {
                CreateOrderActivityBase.this.inject();
            }
        });
    }

    /**
     * This runs only when the application implements zu.b_2. Otherwise lifecycleHolder stays null
     * and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof zu.b_2) {
            this.lifecycleHolder = this.getComponentManager().b();
            // The creation extras are passed on only when lifecycleHolder.b() returns true.
            if (this.lifecycleHolder.b()) {
                this.lifecycleHolder.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object P0() {
        return this.getComponentManager().P0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The local copy is null whenever injectIfNeeded skipped setting the holder.
        h_2 holder = this.lifecycleHolder;
        if (holder != null) {
            holder.a();
        }
    }

    /**
     * Double-checked locking, so createComponentManager runs at most once per activity.
     */
    public final wu.a_2 getComponentManager() {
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

    protected wu.a_2 createComponentManager() {
        return new wu.a_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated or re-entrant call returns early.
        if (!this.injected) {
            this.injected = true;
            ((CreateOrderActivityInjector)this.P0()).inject((CreateOrderActivity)zu.e_2.a(this));
        }
    }
}
