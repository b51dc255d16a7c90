package app.d2d.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.m_2;
import androidx.lifecycle.ViewModelProvider;

import wu.g_2;

/**
 * Supplies the wrapped context, lazy component manager and one-time injection, injecting the
 * instance as a SortAddressFragment.
 */
public abstract class ServiceListFragmentBase extends m_2 implements zu.c_2 {
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  private ContextWrapper componentContext;

  private boolean hiltInjected;

  ServiceListFragmentBase() {
  }

  private void initializeContext() {
    // Built on first call only; later attaches reuse it, hence the activity check in
    // onAttach(Activity).
    if (this.componentContext == null) {
      this.componentContext = g_2.b(super.getContext(), this);
      this.hiltInjected = su.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final g_2 getComponentManager() {
    // Double-checked locking over componentLock; the field is volatile so the unlocked check is
    // sound.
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
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectIfNeeded() {
    if (!injectionDone) {
      // Set first, so whichever onAttach overload runs second does not inject again.
      injectionDone = true;
      ((ServiceListFragmentInjector) P0()).inject((SortAddressFragment) zu.e_2.a(this));
    }
  }

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public Context getContext() {
    // Null before attach; once hiltInjected is set, the earlier wrapper stays in use after detach.
    if (super.getContext() == null && !hiltInjected) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vu.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the component-aware context through this cloned inflater.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity while the old wrapper is still held.
    zu.d_2.d(componentContext == null || g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
