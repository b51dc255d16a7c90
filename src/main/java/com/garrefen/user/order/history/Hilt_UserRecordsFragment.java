/*
 * Abstract base, generic over the ViewBinding type T passed on to BaseAuthFragment, that wires
 * UserRecordsFragment into Dagger Hilt. Attaching creates a wrapped context and injects the
 * concrete fragment once through UserRecordsFragment_GeneratedInjector, which generatedComponent
 * is cast to. The fragment component manager is made on first demand under a lock. Contexts
 * returned by getContext and used by the layout inflater are wrapped, so lookups through them
 * reach the fragment's component, and the default ViewModel factory is the Hilt library's fragment
 * factory.
 */
package com.garrefen.user.order.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.user.general.BaseAuthFragment;

public abstract class Hilt_UserRecordsFragment<T extends androidx.viewbinding.ViewBinding> extends BaseAuthFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * volatile pairs with the double-checked creation in componentManager, so readers outside the
   * lock get a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      // Both values are fixed on the first call; a later attach reuses this wrapper and this flag
      // unchanged.
      this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Created lazily, at most once, under the lock.
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          // Reached at most once per fragment, because the enclosing checks run inside
          // componentLock.
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!this.injected) {
      // Setting the flag first means a nested call during injection returns early, and a failed
      // injection is not attempted again.
      this.injected = true;
      ((UserRecordsFragment_GeneratedInjector) generatedComponent()).inject((UserRecordsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false, a fragment with no host context gets null here rather than a wrapper
    // around nothing.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null;
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The wrapper must be built after super.onAttach, which is what makes super.getContext()
    // non-null.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // A separate wrapper is created on each call around the inflater's own context, leaving
    // contextWrapper untouched.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean sameContext;
    ContextWrapper contextWrapper = this.contextWrapper;
    // A null wrapper means first attach. Otherwise the activity must equal what dagger.hilt.android.internal.managers.FragmentComponentManager.d returns
    // for the stored wrapper.
    if (contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity) {
      sameContext = true;
    } else {
      sameContext = false;
    }
    // Stops with this message if the fragment is attached to a different activity than the stored
    // wrapper belongs to.
    dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }


}
