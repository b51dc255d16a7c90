package com.garrefen.userprofile.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import zu.c_2;
import zu.d_2;

/**
 * Base for ParentAccountFragment. injectFragment casts zu.e_2.a(this) to that type, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class ParentAccountFragmentBase extends LoadingFragment implements c_2 {
    private volatile wu.g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * This is set before inject runs, so injection happens at most once, even if both onAttach
     * overloads fire or inject throws.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the host context becomes null.
     */
    private boolean contextReady;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    wu.g_2.b(super.getContext(), this);
            contextReady = su.a_2.a(super.getContext());
        }
    }

    public final wu.g_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field hands a finished manager to the unlocked
            // read, and the lock limits creation to one call.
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

    /** Injects this fragment once through the generated component. */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ParentAccountFragmentInjector) P0())
                    .inject((ParentAccountFragment) zu.e_2.a(this));
        }
    }

    @Override
    public final Object P0() {
        return getComponentManager().P0();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                wu.g_2.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }


    /** Rejects re-attachment to a different activity, then injects. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before wrapping. Null means this is the first attach; otherwise the earlier
        // wrapper must belong to this same activity.
        ContextWrapper wrappedContext = componentContext;
        d_2.d(
                wrappedContext == null
                        || wu.g_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
