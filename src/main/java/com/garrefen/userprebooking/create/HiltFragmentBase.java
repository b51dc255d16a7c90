/*
 * Gives a dialog fragment base Hilt injection. Either onAttach overload builds a context wrapper
 * tied to this fragment, then injects once by casting the lazily created component to
 * InjectableActivityEntryPoint and passing this as a ServiceSelectDialog. getContext returns that
 * wrapper instead of the host context, and onGetLayoutInflater clones the inflater around a
 * wrapper too, so lookups through them see the fragment's component. The manager is built at most
 * once under componentLock.
 */
package com.garrefen.userprebooking.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.garrefen.userwidget.dialog.UserBaseDialogFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;



public abstract class HiltFragmentBase
extends UserBaseDialogFragment
implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read from a Hilt flag when the wrapper is built; when true, getContext keeps returning the
     * cached wrapper even after super.getContext() turns null.
     */
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltFragmentBase() {
    }

    /**
     * The null check makes repeat calls no-ops, so both onAttach overloads and getContext can call
     * it; both fields are set together, on the first call only.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InjectableActivityEntryPoint)this.generatedComponent()).injectActivity((ServiceSelectDialog)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a null host context gives null;
        // after detach, flag false gives null and flag true gives the wrapper.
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
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on the first attach, when no wrapper exists yet, or when the wrapper's activity is
        // this same activity; a different activity makes checkState throw.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
