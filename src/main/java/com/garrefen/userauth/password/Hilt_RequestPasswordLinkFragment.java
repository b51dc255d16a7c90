/*
 * Connects the request-password-link fragment to Hilt. A single FragmentComponentManager is made
 * on demand, and the host context and inflater are wrapped so dependency lookups reach the
 * fragment's component. On attach, fields are injected through
 * RequestPasswordLinkFragmentEntryPoint. Both onAttach overloads call ensureContext and then
 * injectFragment. The cached wrapper, flag and injected state outlive detach and are reused on a
 * later attach.
 */
package com.garrefen.userauth.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RequestPasswordLinkFragment extends LoadingFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first ensureContext call and never reset; the Activity onAttach checks a new
   * host against the activity it wraps.
   */
  private ContextWrapper componentContext;

  private boolean contextAvailable;

  /**
   * Volatile so that the double-checked lock in componentManager hands out one fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run or the fragment attaches again.
   */
  private boolean injected = false;

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only when the wrapper is first made, so the value from the first attach holds for
      // the fragment's lifetime.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hook for injecting into the Fragment.
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((RequestPasswordLinkFragmentEntryPoint) generatedComponent()).injectRequestPasswordLinkFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag unset, null is returned, as a detached fragment would
    // return.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory, whose result becomes the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a component wrapper, so views it inflates see this fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // After the first attach, any later attach must match the activity FragmentComponentManager.d returns for the
    // wrapper.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectFragment();
  }
}
