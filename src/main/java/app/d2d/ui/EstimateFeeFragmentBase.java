/*
 * Adds Hilt injection to a LoadingFragment that is really an EstimateFeeFragment. On attach it
 * wraps the host context once, lazily builds a single FragmentComponentManager under a lock, and
 * injects members once through EstimateFeeFragmentInjector. getContext and the layout inflater
 * hand out component-aware wrappers, and view-model creation goes through Hilt's fragment factory.
 */
package app.d2d.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class EstimateFeeFragmentBase extends LoadingFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in getComponentManager never sees a half-built manager
   * from another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lets the two onAttach overloads, and any later reattach, inject members only once per fragment
   * instance.
   */
  private boolean injectionDone = false;

  private ContextWrapper componentContext;

  private boolean hiltInjected;

  public EstimateFeeFragmentBase() {
  }

  /**
   * Runs only while componentContext is null, so the first call fixes the wrapper and the flag for
   * the fragment's lifetime.
   */
  private void initializeContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hiltInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
      return getComponentManager();
  }

  /**
   * The unlocked check skips the lock once a manager exists. The second check inside the lock
   * stops two racing threads from each building one.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager to be stored in this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before inject runs, so a nested call returns at once and a failing inject is
   * not retried.
   */
  protected void injectIfNeeded() {
    if (!injectionDone) {
      injectionDone = true;
      ((EstimateFeeFragmentInjector) generatedComponent()).inject((EstimateFeeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and the flag is false. With the flag true, a
    // detached fragment keeps returning the wrapper built earlier.
    if (super.getContext() == null && !hiltInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is non-null when initializeContext wraps it,
    // and injection follows once the context exists.
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper so views inflated by this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a later attach comes from a different activity than the
    // one the existing wrapper was built for.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
