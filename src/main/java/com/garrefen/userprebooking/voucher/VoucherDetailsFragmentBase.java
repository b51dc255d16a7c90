/*
 * Lets a fragment take part in Hilt injection. On attach, it wraps the host context in a
 * component-aware ContextWrapper and then injects itself once through the fragment component. That
 * component comes from a FragmentComponentManager, which is created lazily under componentLock and
 * reached through generatedComponent(), whose result is cast to VoucherDetailsFragmentInjector.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default ViewModel
 * factory goes through Hilt with the superclass factory as its fallback.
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

public abstract class VoucherDetailsFragmentBase extends LoadingFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Guards only the lazy creation of componentManager; the other fields are read and written
   * without it.
   */
  private final Object componentLock = new Object();

  /**
   * Built once by initializeContext and then kept, even if the host context changes later.
   */
  private ContextWrapper componentContext;

  private boolean contextInjected;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully built manager
   * once another thread has set it.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),this);
      // When this flag is true, getContext keeps returning the cached wrapper after the host
      // context has gone null.
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per instance; overriding it changes the manager
   * used for injection.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment with contextInjected false gets null, as a plain Fragment would; with it
    // true, the wrapper kept from the earlier attach is returned.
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
    // super runs first so that super.getContext() is set before initializeContext reads it.
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c instead of the host's context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeContext: on a first attach it is null and the check passes; on a later
    // attach it must resolve to the same activity, or the check fails with the message below.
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
    // The flag is set before the injector call, so the two onAttach overloads together inject only
    // once per instance.
    injected = true;
    ((VoucherDetailsFragmentInjector) generatedComponent()).injectVoucherDetailsFragment((VoucherDetailsFragment) UnsafeCasts.unsafeCast(this));
  }
}
