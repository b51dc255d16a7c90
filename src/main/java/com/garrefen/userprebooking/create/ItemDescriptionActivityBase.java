package com.garrefen.userprebooking.create;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.BaseActivity;

import wu.h_2;

/**
 * Base activity that injects its fields once, from a context-available listener added in the
 * constructor.
 */
public abstract class ItemDescriptionActivityBase
extends BaseActivity
implements zu.c_2 {
    private h_2 lifecycleHolder;
    private volatile wu.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here guarantees the listener is in place before the context becomes available.
     */
    ItemDescriptionActivityBase() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2(){

            @Override
            public void a(Context context) {
                ItemDescriptionActivityBase.this.inject();
            }
        });
    }

    /**
     * The holder is set only when the application implements zu.b_2. Otherwise it stays null and
     * onDestroy ignores it.
     */
    private void injectIfNeeded() {
        if (this.getApplication() instanceof zu.b_2) {
            this.lifecycleHolder = this.getComponentManager().b();
            // c receives the creation extras only when b() returns true.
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
        // The local copy is null when injectIfNeeded never assigned the holder.
        h_2 holder = this.lifecycleHolder;
        if (holder != null) {
            holder.a();
        }
    }

    /**
     * A volatile field plus the lock means createComponentManager runs at most once.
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
        // Setting the flag first makes later or nested calls return without injecting.
        if (!this.injected) {
            this.injected = true;
            ((ItemDescriptionActivityInjector)this.P0()).inject((ItemDescriptionActivity)zu.e_2.a(this));
        }
    }
}
