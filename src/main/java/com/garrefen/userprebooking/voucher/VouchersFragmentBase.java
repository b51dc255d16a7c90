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
 * Base for VouchersFragment. injectFragment casts this to VouchersFragment, so only that subclass
 * may extend it.
 */
public abstract class VouchersFragmentBase extends LoadingFragment implements zu.c_2 {
  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInjected;

  /**
   * Volatile is needed for the double-checked locking in getFragmentComponentManager to publish a
   * fully built object.
   */
  private volatile wu.g_2 fragmentComponentManager;

  private void initializeContext() {
    if (componentContext == null) {
      // Created on first use and kept for the fragment's lifetime. Later attaches are checked
      // against this wrapper.
      componentContext = wu.g_2.b(
          super.getContext(), this);
      contextInjected = su.a_2.a(super.getContext());
    }
  }

  public final wu.g_2 getFragmentComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createFragmentComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected wu.g_2 createFragmentComponentManager() {
    return new wu.g_2(this);
  }

  @Override
  public final Object P0() {
    return getFragmentComponentManager().P0();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, as a plain Fragment does, unless contextInjected was set
    // earlier.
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
    // Cloning keeps the host inflater's settings while giving inflated views the wrapped context.
    return inflater.cloneInContext(wu.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach, when the wrapper is still null, or on a re-attach to the same
    // activity. Any other activity makes the condition false.
    d_2.d(
        wrapper == null || wu.g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }

  private boolean injected = false;

  /**
   * Reached from both onAttach overloads. AndroidX calls one from the other, so the flag prevents
   * a second injection.
   */
  protected void injectFragment() {
    if (injected) {
      return;
    }
    injected = true;
    ((VouchersFragmentInjector) P0()).injectVouchersFragment((VouchersFragment) e_2.a(this));
  }
}
