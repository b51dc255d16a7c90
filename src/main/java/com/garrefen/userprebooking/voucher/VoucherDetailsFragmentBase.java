package com.garrefen.userprebooking.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

import zu.d_2;
import zu.e_2;

/**
 * Base for VoucherDetailsFragment. The cast in injectFragment requires the concrete subclass to be
 * a VoucherDetailsFragment, or injection fails with a ClassCastException.
 */
public abstract class VoucherDetailsFragmentBase extends LoadingFragment implements zu.c_2 {
  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInjected;

  /**
   * Volatile so that the double-checked read in getComponentManager never sees a partly built
   * object published by another thread.
   */
  private volatile wu.g_2 componentManager;

  private void initializeContext() {
    if (componentContext == null) {
      // Built only once, then reused. On a later attach, onAttach(Activity) compares this
      // wrapper's base with the new activity.
      componentContext = wu.g_2.b(super.getContext(),this);
      contextInjected = su.a_2.a(super.getContext());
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

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, as a plain Fragment does, unless contextInjected was
    // already set from the base context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from wu.g_2.c instead of the host's context.
    return inflater.cloneInContext(wu.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Re-attaching to a different activity makes this condition false. On the first attach the
    // wrapper is still null, so it passes.
    d_2.d(
        wrapper == null || wu.g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }

  private boolean injected = false;

  /**
   * AndroidX calls onAttach(Activity) from onAttach(Context), so both overloads reach this method.
   * The flag limits injection to once per instance.
   */
  protected void injectFragment() {
    if (injected) {
      return;
    }
    injected = true;
    ((VoucherDetailsFragmentInjector) P0()).injectVoucherDetailsFragment((VoucherDetailsFragment) e_2.a(this));
  }
}
