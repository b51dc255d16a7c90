package app.d2d.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.library.LoadingFragment;
import com.garrefen.userprebooking.delivery.EstimateFeeFragment;

import wu.g_2;

/**
 * Supplies the wrapped context, lazy component manager and one-time injection for
 * EstimateFeeFragment.
 */
public abstract class EstimateFeeFragmentBase extends LoadingFragment implements zu.c_2 {
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  private ContextWrapper componentContext;

  private boolean hiltInjected;

  public EstimateFeeFragmentBase() {
  }

  private void initializeContext() {
    // Created only once; any later attach keeps this wrapper, so onAttach(Activity) verifies the
    // activity matches.
    if (this.componentContext == null) {
      this.componentContext = g_2.b(super.getContext(), this);
      this.hiltInjected = su.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final g_2 getComponentManager() {
    // The volatile read outside the lock skips synchronization once the manager exists.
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
      // Marked done before injection, so calls from both onAttach overloads inject only once.
      injectionDone = true;
      ((EstimateFeeFragmentInjector) P0()).inject((EstimateFeeFragment) zu.e_2.a(this));
    }
  }

  @Override
  public final Object P0() {
    return getComponentManager().P0();
  }

  @Override
  public Context getContext() {
    // Null before attach; if hiltInjected was set, the earlier wrapper keeps being returned after
    // detach.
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
    // Cloning with the component context lets views inflated here reach the same component.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the existing wrapper belongs to a different activity, as with a retained
    // fragment.
    zu.d_2.d(componentContext == null || g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
