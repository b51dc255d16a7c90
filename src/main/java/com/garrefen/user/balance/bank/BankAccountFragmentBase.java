package com.garrefen.user.balance.bank;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import wu.g_2;

import zu.c_2;
import zu.d_2;
import zu.e_2;

public abstract class BankAccountFragmentBase extends LoadingFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  // Rejects a second attachment to a different activity before injecting.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The check passes on the first attach, when no wrapper exists yet, or when the wrapper
    // resolves to this same activity.
    d_2.d(
            wrappedContext == null
                    || g_2.d(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                    + "retained.");
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  private void initContext() {
    // Runs only once, so later calls keep the first wrapper and hasBaseContext value, even after
    // the fragment is detached.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      hasBaseContext = su.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when there is no context and none was seen at init; once
    // hasBaseContext is true, the stored wrapper is returned even while detached.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private volatile g_2 componentManager;

  private final Object lock = new Object();

  public final g_2 getComponentManager() {
    // The volatile field is checked again under the lock, so createComponentManager runs at most
    // once.
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Creates the component manager returned by getComponentManager().
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  private boolean injected = false;

  protected void injectFragment() {
    // Both onAttach overloads call this; the flag keeps injection to one run if a single attach
    // reaches both.
    if (!injected) {
      injected = true;
      ((BankFragmentInjector) P0()).injectBankFragment((BankAccountFragment) e_2.a(this));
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
