package com.garrefen.userprofile.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import su.a_2;

import zu.c_2;
import zu.d_2;
import zu.e_2;

/**
 * Follows the same attach and injection flow as the other fragment bases, here for
 * SuggestUserTypeFragment.
 */
public abstract class CategorySecondaryFragmentBase extends LoadingFragment implements c_2 {
    private volatile wu.g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * This is set before inject runs, so a second attach or a throwing inject never retries
     * injection.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * Lets getContext return the wrapper even after the host context turns null.
     */
    private boolean contextReady;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    wu.g_2.b(super.getContext(), this);
            contextReady = a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                wu.g_2.c(inflater, this));
    }

    @Override
    public Context getContext() {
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
        // Captured before wrapping. It is null on the first attach; otherwise the stored wrapper
        // must come from this activity.
        ContextWrapper wrappedContext = componentContext;
        d_2.d(
                wrappedContext == null
                        || wu.g_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    public final wu.g_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field makes the unlocked first read see a fully
            // constructed manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected wu.g_2 createComponentManager() {
        return new wu.g_2(this);
    }
    /**
     * Injects only once. The cast to SuggestUserTypeFragment fails for any other subclass.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((CategorySecondaryFragmentInjector) P0()).inject((SuggestUserTypeFragment) e_2.a(this));
        }
    }


    @Override
    public final Object P0() {
        return getComponentManager().P0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
