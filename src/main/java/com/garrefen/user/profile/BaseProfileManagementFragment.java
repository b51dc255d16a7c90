/*
 * Wires Hilt injection into ProfileManagementFragment. Either onAttach overload first builds a
 * Hilt context wrapper around the fragment's base context. injectFragment then passes this
 * fragment, through ProfileManagementFragmentInjector, to the component of a lazily built
 * FragmentComponentManager. getContext returns that wrapper instead of the base context, and
 * onGetLayoutInflater clones the inflater onto a wrapper as well. Manager creation uses
 * double-checked locking, the wrapper is built once, and a flag guards injection.
 */
package com.garrefen.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.user.BaseHomeFragment;

public abstract class BaseProfileManagementFragment extends BaseHomeFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in getComponentManager sees only a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built once, on first attach or getContext call, and never cleared; the Activity onAttach check
   * compares against it.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext, so its value stays fixed after the first wrap.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void injectContextIfNeeded() {
    // The null check makes later calls reuse the first wrapper even if the base context changes.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    // The flag is set before the call, so the second onAttach path does not inject twice.
    if (!injected) {
      injected = true;
      ((ProfileManagementFragmentInjector) generatedComponent()).injectProfileManagementFragment((ProfileManagementFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, this returns null unless dagger.hilt.android.flags.FragmentGetContextFix.a enabled the fix.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When androidx's onAttach(Context) forwards to onAttach(Activity), injection has already run
    // there, so these two calls find the wrapper and the flag set and do nothing.
    injectContextIfNeeded();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views inflated here get the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment re-attached to a different activity fails this precondition, because the cached
    // wrapper still points at the first activity.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectFragment();
  }
}
