/*
 * Hilt wiring for UserTypeFragment. A FragmentComponentManager is created on first use, the host
 * context is wrapped with it, and the fragment is injected into its component once when attached.
 * getContext, inflation and ViewModel creation route through that wrapper or Hilt factories. Both
 * onAttach overloads share the cached wrapper and the injected flag, so the second to run adds
 * nothing.
 */
package com.garrefen.userprofile.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


/**
 * Base for UserTypeFragment. injectFragment casts UnsafeCasts.unsafeCast(this) to that type, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class CategoryThirdFragmentBase extends LoadingFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked locking in componentManager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Created on the first attach or getContext call and kept; onAttach(Activity) checks that a
     * new host activity matches it.
     */
    private ContextWrapper componentContext;
    /**
     * False until the wrapper is built, so getContext yields null before any attach.
     */
    private boolean contextReady;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken from the raw host context, once, in the same step that builds the
            // wrapper.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // With the manager set, the lock is skipped; the second check stops two threads that both
        // saw null from building two.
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

    /** Injects this fragment once through the generated component. */
    protected void injectFragment() {
        // Setting the flag first means repeated attaches never inject again.
        if (!injected) {
            injected = true;
            ((CategoryThirdFragmentInjector) generatedComponent())
                    .inject((UserTypeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold and null is returned. After a wrapper
        // exists with the flag true, the cached wrapper comes back even once the host context is
        // null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Idempotent steps; if onAttach(Activity) ran first they do nothing.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a Hilt wrapper of the inflater as their context,
        // tied to this fragment.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Rejects re-attachment to a different activity, then injects. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper from an earlier attach must belong to the same activity; a different one fails
        // here before injection.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
