package com.garrefen.user.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injects on attach and hands out a wrapped context, so getContext and inflated views see the
 * wrapper rather than the host.
 */
public abstract class LocationOnMapsBaseFragment extends m_2 implements zu.c_2 {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private volatile wu.g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    LocationOnMapsBaseFragment() {}

    /**
     * The wrapper is built only once, and later attaches reuse it; onAttach(Activity) checks that
     * it still matches the new activity.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = wu.g_2.b(super.getContext(), this);
            hasParentContext = su.a_2.a(super.getContext());
        }
    }

    public final wu.g_2 getComponentManager() {
        if (componentManager == null) {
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

    protected void injectMembers() {
        // Both onAttach overloads call this, and the flag keeps the second call from injecting
        // again.
        if (!injected) {
            injected = true;
            ((LocationOnMapsFragmentInjector) P0()).injectLocationOnMapsDialogFragment((LocationOnMapsDialogFragment) zu.e_2.a(this));
        }
    }

    @Override
    public final Object P0() {
        return getComponentManager().P0();
    }

    @Override
    public Context getContext() {
        // Returns null only when detached with no recorded parent context; otherwise it returns
        // the wrapper, even after detach.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated by this fragment get the fragment's wrapped
        // context.
        return inflater.cloneInContext(wu.g_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper built for one activity meets a different one, as when a retained
        // instance reattaches.
        zu.d_2.d(contextWrapper == null || wu.g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }
}
