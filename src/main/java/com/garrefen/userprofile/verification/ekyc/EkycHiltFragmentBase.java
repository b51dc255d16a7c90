/*
 * Base fragment that gives an eKYC fragment Hilt injection and a component-aware context. Either
 * onAttach builds a context wrapper around the host context once, then injects the fragment once
 * through the component from generatedComponent(). getContext hands out that wrapper instead of
 * the raw context. onGetLayoutInflater clones the inflater onto a wrapper, so views the fragment
 * inflates see the same component.
 */
package com.garrefen.userprofile.verification.ekyc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ekyc.BaseFragment;
import app.ekyc.EKYCFragment;
import app.ekyc.EKYCFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;



public abstract class EkycHiltFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean hasWrappedContext;

  private boolean injected = false;

  // Lazily creates the wrapped component context on first use.
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This records whether the get-context fix is disabled. When it is disabled, getContext
      // keeps returning the existing wrapper after the host context is gone instead of returning
      // null.
      hasWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((EKYCFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EKYCFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach there is no wrapper yet. After detach, while the fix is enabled,
    // there is no host context to wrap. In both cases the method returns null rather than building
    // a wrapper around nothing.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // The wrapper is built only once and then reused. A second attach to a different activity
    // would leave it tied to the first one, so that case fails this state check, while a first
    // attach with no wrapper passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
