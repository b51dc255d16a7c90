package com.garrefen.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.user.BaseHomeFragment;

/**
 * The host object P0() returns must implement ProfileManagementFragmentInjector; injection and
 * context wrapping each happen once.
 */
public abstract class BaseProfileManagementFragment extends BaseHomeFragment implements zu.c_2 {
  /**
   * Volatile so the unlocked first check sees a fully built manager.
   */
  private volatile wu.g_2 componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  protected wu.g_2 createComponentManager() {
    return new wu.g_2(this);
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

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  private void injectContextIfNeeded() {
    // Built once. disableGetContextFix is read at the same time, so it stays false until the first
    // wrap.
    if (componentContext == null) {
      componentContext = wu.g_2.b(super.getContext(), this);
      disableGetContextFix = su.a_2.a(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ProfileManagementFragmentInjector) P0()).injectProfileManagementFragment((ProfileManagementFragment) zu.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, this returns null unless su.a_2.a enabled the fix.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so views inflated here get the context from wu.g_2.c.
    return inflater.cloneInContext(wu.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before injectContextIfNeeded, so this compares the earlier wrap. It is null on the
    // first attach, which always passes.
    ContextWrapper wrappedContext = componentContext;
    zu.d_2.d(wrappedContext == null || wu.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    // Both onAttach overloads may run on one attach; the guards make the second a no-op.
    injectFragment();
  }
}
