package com.garrefen.userprebooking.draft;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

/**
 * Base activity that injects its fields once, from a context-available listener registered at
 * construction.
 */
public abstract class CreateFormActivityBase
extends BaseActivity
implements zu.c_2 {
    private wu.h_2 lifecycleHolder;
    private volatile wu.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering in the constructor ensures the listener exists before the context becomes
     * available.
     */
    CreateFormActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2(){

            @Override
            public void a(Context context) {
                CreateFormActivityBase.this.inject();
            }
        });
    }

    /**
     * The holder is assigned only when the application implements zu.b_2. Otherwise it stays null
     * and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof zu.b_2) {
            this.lifecycleHolder = this.getComponentManager().b();
            // The creation extras reach c only when b() returns true.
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
        // The local copy is null whenever injectIfNeeded did not set the holder.
        wu.h_2 holder = this.lifecycleHolder;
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
        // The flag is set before injecting, so repeated or nested calls return early.
        if (!this.injected) {
            this.injected = true;
            ((CreateFormActivityInjector)this.P0()).inject((CreateFormActivity)zu.e_2.a(this));
        }
    }
}
