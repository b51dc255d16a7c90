package com.garrefen.userauth.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import su.a_2;
import wu.g_2;
import zu.c_2;
import zu.d_2;
import zu.e_2;

public abstract class Hilt_NewPasswordFragment extends LoadingFragment implements c_2 {
  private ContextWrapper componentContext;

  private boolean contextAvailable;

  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Double-checked locking: volatile makes the manager built under the lock visible to readers
   * that skip it, so only one is created.
   */
  public final g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextAvailable = a_2.a(super.getContext());
    }
  }

  // Hook for injecting into the Fragment.
  protected void injectFragment() {
    // The flag is set before the call, so repeated or overloaded onAttach calls inject once, and a
    // throwing call is not retried.
    if (!injected) {
      injected = true;
      ((NewPasswordFragmentEntryPoint) P0()).injectNewPasswordFragment(e_2.a(this));
    }
  }

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public Context getContext() {
    // Before attach this is null unless an earlier ensureContext set contextAvailable.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.b(this,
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
    return localInflater.cloneInContext(g_2.c(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach must come from the same activity that g_2.d returns for the wrapper built on
    // the first attach.
    d_2.d(
        componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectFragment();
  }
}
