package com.garrefen.userprebooking.draft;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import wu.g_2;

import zu.d_2;
import zu.e_2;

/**
 * Base for a loading fragment that injects once, on first attach. The wrapper and component
 * manager are built lazily and kept for the instance.
 */
public abstract class DraftFragmentBase
extends LoadingFragment
implements zu.c_2 {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * This does work only while contextWrapper is null, so the first context fixes the wrapper and
     * disableGetContext.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.disableGetContext = su.a_2.a(super.getContext());
        }
    }

    /**
     * The volatile field and the lock let createComponentManager run at most once, even under
     * concurrent access.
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
        // Because the flag is set before the call, a second onAttach or a re-entrant call returns
        // early.
        if (!this.injected) {
            this.injected = true;
            ((DraftFragmentInjector)this.P0()).inject((DraftOrderListFragment)e_2.a(this));
        }
    }

    @Override
    public final Object P0() {
        return this.getComponentManager().P0();
    }

    @Override
    public Context getContext() {
        // Without a host context this returns null, unless disableGetContext was set; in that case
        // the cached wrapper is returned.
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
     * Both onAttach overloads initialize and inject. The null check and the injected flag make the
     * later call do nothing.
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
        // cloneInContext returns a new inflater, so only views inflated through it see the
        // substituted context.
        return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach, when there is no wrapper yet. False if a kept instance is attached
        // to a different activity from its wrapper's.
        boolean sameContext = contextWrapper == null || g_2.d(contextWrapper) == activity;
        d_2.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
