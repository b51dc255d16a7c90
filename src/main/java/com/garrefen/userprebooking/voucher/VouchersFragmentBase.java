/*
 * Hooks a fragment into Hilt injection. The first attach builds a ContextWrapper around the host
 * context, and the fragment then injects itself once through VouchersFragmentInjector.
 * generatedComponent() reaches a FragmentComponentManager created lazily under componentLock.
 * getContext and the cloned layout inflater both expose the wrapper, so views inflated here see
 * the component context. ViewModel creation goes through Hilt's fragment factory.
 */
package com.garrefen.userprebooking.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VouchersFragmentBase extends LoadingFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Assigned only once, on the first initializeContext call that finds it null.
   */
  private ContextWrapper componentContext;

  private boolean contextInjected;

  /**
   * Volatile so that componentManager() can read it safely outside the lock after another thread
   * publishes it.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      // Stored from the same base context; getContext reads it to decide what to return once the
      // host context is null.
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        // The re-check inside the lock means only one of several racing threads creates the
        // manager.
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createFragmentComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Override point for the manager instance; componentManager() invokes it at most once.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createFragmentComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null; with the flag true, it falls
    // through and returns the wrapper cached at attach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The host context must be set by super before initializeContext wraps it.
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the original inflater's configuration but inflates with the component
    // wrapper as its context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must point at the same activity, or checkState rejects
    // the call with the message below.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }

  private boolean injected = false;

  protected void injectFragment() {
    if (injected) {
      return;
    }
    // Marking the fragment before calling the injector keeps both onAttach paths from injecting
    // twice.
    injected = true;
    ((VouchersFragmentInjector) generatedComponent()).injectVouchersFragment((VouchersFragment) UnsafeCasts.unsafeCast(this));
  }
}
