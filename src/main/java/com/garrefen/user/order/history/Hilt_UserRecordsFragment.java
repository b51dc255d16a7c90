package com.garrefen.user.order.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.user.general.BaseAuthFragment;

/**
 * Base class for UserRecordsFragment. Its onAttach hooks run the field injection declared by
 * UserRecordsFragment_GeneratedInjector once per instance.
 */
public abstract class Hilt_UserRecordsFragment<T extends u8.a_2> extends BaseAuthFragment<T> implements zu.c_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile wu.g_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    // The wrapper is built only once, so later attaches keep the first context.
    if (this.contextWrapper == null) {
      this.contextWrapper = wu.g_2.b(super.getContext(), this);
      this.disableGetContextFix = su.a_2.a(super.getContext());
    }
  }

  // Created lazily, at most once, under the lock.
  public final wu.g_2 generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected wu.g_2 createComponentManager() {
    return new wu.g_2(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so running both onAttach overloads still injects once.
    if (!this.injected) {
      this.injected = true;
      ((UserRecordsFragment_GeneratedInjector) P0()).inject((UserRecordsFragment) zu.e_2.a(this));
    }
  }

  @Override
  public final Object P0() {
    return generatedComponent().P0();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is false, so a missing base context returns null.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null;
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(wu.g_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean sameContext;
    ContextWrapper contextWrapper = this.contextWrapper;
    // A null wrapper means first attach. Otherwise the activity must equal what wu.g_2.d returns
    // for the stored wrapper.
    if (contextWrapper == null || wu.g_2.d(contextWrapper) == activity) {
      sameContext = true;
    } else {
      sameContext = false;
    }
    zu.d_2.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }


}
