package com.garrefen.user.balance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.user.general.BaseAuthFragment;

public abstract class InjectedFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseAuthFragment<T>
  implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Created lazily by getComponentManager().
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Guards the lazy creation of componentManager, so concurrent first calls share one instance.
   */
  private final Object componentLock = new Object();

  // Makes sure injection happens only once.
  private boolean injected = false;

  // Context handed out by getContext(), wrapping the one of the host.
  private ContextWrapper contextWrapper;

  /**
   * Computed with contextWrapper. When true, getContext() keeps returning the wrapper after
   * super.getContext() turns null.
   */
  private boolean contextAvailable;

  private void ensureContext() {
    // Built once. Later attaches reuse the wrapper made around the first host context.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager of this Fragment, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking. Because the field is volatile, the unlocked read sees a complete
    // manager.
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
   * Creates the component manager. Subclasses may override this.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Injects the dependencies of this Fragment, only the first time it is called.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload does not inject again, and neither
      // does a retry after failure.
      injected = true;
      // Throws ClassCastException unless P0() returns an InjectedFragmentInjector.
      InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
      injector.inject(((UserBalanceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and contextAvailable is false. Otherwise the
    // wrapper is returned, even after detach.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads run these two steps. The guards inside make the second run a no-op.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // On a first attach contextWrapper is null and this passes. Afterwards the activity must match
    // what dagger.hilt.android.internal.managers.FragmentComponentManager.d returns for the existing wrapper, since ensureContext never rebuilds it.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContext();
    inject();
  }
}
