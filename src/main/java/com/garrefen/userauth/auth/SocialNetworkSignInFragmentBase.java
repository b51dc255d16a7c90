/*
 * Gives a fragment lazy access to its Dagger Hilt fragment component, wraps its context and layout
 * inflater so callers and inflated views receive a component-aware context, and injects the
 * subclass SocialNetworkSignInFragment once on attach. Both onAttach overloads call initContext,
 * which builds the wrapper only while baseContext is null, and then inject, which runs only while
 * the injected flag is false. onAttach(Activity) additionally requires any reattach to use the
 * same activity, and getContext returns the stored wrapper rather than the raw context.
 */
package com.garrefen.userauth.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;

/**
 * Base of {@link SocialNetworkSignInFragment} that holds its component and injects it when attached.
 */
@SuppressWarnings("checkstyle:all")
public abstract class SocialNetworkSignInFragmentBase extends LoadingFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Assigned in initContext alongside baseContext; when it is true, getContext no longer returns
   * null after the fragment loses its own context and hands back the stored wrapper instead.
   */
  private boolean disableGetContext;

  /**
   * Built from the first non-null setup call and kept for the life of the instance;
   * onAttach(Activity) reads it to find the activity of the earlier attach.
   */
  private ContextWrapper baseContext;

  /**
   * Volatile so the unlocked first read in componentManager() sees a fully built manager published
   * by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For example, after detach with the fix enabled, super.getContext() is null and
    // disableGetContext is false, so null is returned; with the fix disabled the wrapper is
    // returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initContext() {
    // Only the first call does the work, so the wrapper and the flag both come from the same
    // super.getContext() value and are not recomputed later.
    if (baseContext == null) {
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    // The androidx Fragment passes onAttach(Context) on to onAttach(Activity) when the host is an
    // activity, so the work below may already be done there; both guards turn the repeat into a
    // no-op.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c, so inflated views see it instead of the
    // raw context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must stay with the same activity.
    final ContextWrapper baseContext = this.baseContext;
    // Passes when there was no earlier attach, since baseContext is null; otherwise the activity
    // found in the stored wrapper must be this exact instance, or checkState fails with the
    // message shown.
    dagger.hilt.internal.Preconditions.checkState(baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under componentLock so two threads that both saw null create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Called from both onAttach overloads; injected is set before the call and never cleared, so
   * even a later attach does not inject again.
   */
  protected void inject() {
    if (!injected) {
      // Set first so that injection runs only once.
      injected = true;
      ((SocialNetworkSignInFragmentInjector) generatedComponent()).injectSocialNetworkSignInFragment(((SocialNetworkSignInFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
