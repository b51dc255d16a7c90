/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. On attach it builds a context wrapper
 * bound to this fragment and then injects once: the lazily created component is cast to
 * DeliveryServiceListFragmentInjector and given this as a DeliveryServiceListFragment. getContext
 * hands out the wrapper, and onGetLayoutInflater clones the inflater with its own wrapper, so both
 * resolve against the fragment's component. The component manager is created at most once under
 * componentLock, and view models come through Hilt's fragment factory.
 */
package com.garrefen.userprebooking.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.d2d.ui.DeliveryServiceListFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class DeliveryFragmentBase
extends BottomSheetDialogFragment
implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext and kept; onAttach(Activity) uses its activity to
     * detect a reattach to a different host.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    /**
     * volatile so threads skipping the lock in getComponentManager see a completely constructed
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    DeliveryFragmentBase() {
    }

    private void initializeComponentContext() {
        // Both fields are set together on the first call only; later calls do nothing, so each
        // attach path and getContext can call this freely.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DeliveryServiceListFragmentInjector)this.generatedComponent()).inject((DeliveryServiceListFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the host context is null and the flag is false, including before any attach, null
        // is returned instead of a stale wrapper; with the flag true the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Both onAttach overloads may run for one attach; the injected flag and the wrapper null
        // check make the second pass a no-op.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the wrapper still points at this activity;
        // attaching to another activity fails checkState.
        boolean sameContext = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
