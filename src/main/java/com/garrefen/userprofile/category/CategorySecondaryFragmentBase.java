/*
 * Hilt wiring for SuggestUserTypeFragment. It builds a FragmentComponentManager on first use,
 * wraps the host context, and injects the fragment once on attach. Both onAttach overloads share
 * the cached wrapper and the injected flag, so the second adds no work. getContext, inflation and
 * ViewModel creation route through the wrapper or Hilt factories.
 */
package com.garrefen.userprofile.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * injectFragment casts this to SuggestUserTypeFragment, so any other subclass fails there with
 * ClassCastException.
 */
public abstract class CategorySecondaryFragmentBase extends LoadingFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked locking in componentManager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Built on the first attach or getContext call and kept; onAttach(Activity) compares its
     * activity with a new host.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until the wrapper exists, so getContext returns null before the first attach.
     */
    private boolean contextReady;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both calls are idempotent; if onAttach(Activity) already ran they do nothing.
        ensureComponentContext();
        injectFragment();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once from the raw host context, in the same step that creates the wrapper.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a Hilt wrapper gives views inflated for this fragment a
        // context tied to it.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null host context with the flag still false, as before attach, returns null; otherwise
        // the cached wrapper is returned, even after the host context is gone if the flag is true.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /** Rejects re-attachment to a different activity, then injects. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // An existing wrapper must point at this same activity; a different activity fails here
        // before injection.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The inner check under the lock stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
    /**
     * Injects once into the fragment component.
     */
    protected void injectFragment() {
        if (!injected) {
            // Set before the component call so later attaches skip injection.
            injected = true;
            ((CategorySecondaryFragmentInjector) generatedComponent()).inject((SuggestUserTypeFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
