package com.garrefen.userprebooking.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.ViewModelProvider;

import wu.g_2;

import zu.c_2;
import zu.d_2;
import zu.e_2;

/**
 * Base for a fragment that fills in its dependencies once, on first attach. The context wrapper
 * and component manager are built lazily and kept for the life of the instance.
 */
public abstract class HiltFragmentBase
extends m_2
implements c_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltFragmentBase() {
    }

    /**
     * This only does work while contextWrapper is null, so the wrapper and disableGetContext come
     * from the first context seen.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.disableGetContext = su.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field, so createComponentManager runs at most once even
     * with concurrent callers.
     */
    public final g_2 getComponentManager() {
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

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        // The flag is set before the call, so a repeated or re-entrant inject returns early.
        if (!this.injected) {
            this.injected = true;
            ((InjectableActivityEntryPoint)this.P0()).injectActivity((ServiceSelectDialog)e_2.a(this));
        }
    }

    @Override
    public final Object P0() {
        return this.getComponentManager().P0();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless disableGetContext was set; then the
        // cached wrapper keeps being returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads initialize and inject. The null check and the injected flag make
     * whichever runs second a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the superclass inflater unchanged. Only views inflated through the
        // returned copy see the substituted context.
        return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach, when there is no wrapper yet. False when an instance is attached
        // to a different activity from the one its wrapper came from.
        boolean sameContext = contextWrapper == null || g_2.d(contextWrapper) == activity;
        d_2.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
