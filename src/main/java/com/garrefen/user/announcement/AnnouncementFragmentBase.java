/*
 * Hilt base fragment for AnnouncementFragment, layered on BaseHomeFragment. On attach it wraps the
 * base context once with FragmentComponentManager, then injects through
 * AnnouncementFragmentInjector; the injected flag stops a second injection. getContext returns the
 * wrapper, or null while detached unless the get-context fix flag is disabled. Layout inflaters
 * are cloned with a wrapped context, and a guard rejects reattaching to a different activity. The
 * component manager is built lazily under a lock.
 */
package com.garrefen.user.announcement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garrefen.user.BaseHomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AnnouncementFragmentBase extends BaseHomeFragment
        implements GeneratedComponentManagerHolder {

  /**
   * Created on the first initializeContext call and reused afterwards; the onAttach(Activity)
   * check reads it to spot reattachment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the flag once, together with the wrapper, and consulted by getContext.
   */
  private boolean disableGetContextFix;

  /** The cached component. */
  private volatile FragmentComponentManager componentManager;

  /**
   * Holds a lock to guard against {@code createComponentManager} being called multiple times.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps the fields from being injected twice
   * when both run for one attach.
   */
  private boolean injected = false;

  /** Wraps the base context once and reads the get-context fix flag. */
  private void initializeContext() {
    // The null check keeps an existing wrapper and flag value, so repeated attach calls do not
    // rebuild them.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component managing the scope for this {@link AnnouncementFragmentBase}.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock makes two racing callers share one manager; after creation the volatile read
      // alone returns it.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager associated with this {@link AnnouncementFragmentBase}. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast and inject call, so a recursive inject during injection is ignored.
      injected = true;
      ((AnnouncementFragmentInjector) generatedComponent())
          .inject(((AnnouncementFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // While detached, the method returns null unless the fix is disabled; with the fix disabled,
    // it goes on to wrap even a null base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // The wrapper may not exist yet if getContext runs before onAttach, so it is created here on
    // demand.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper is prepared before injection so the component is built against the
    // wrapped context.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Cloning the inflater with a component-aware wrapper gives views inflated by this fragment a
    // Hilt context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A local copy captures whether a wrapper already exists before initializeContext could create
    // one.
    ContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because no wrapper exists yet; a later attach passes only when the
    // wrapper's activity is the same one, so a retained fragment moved to a new activity fails
    // here.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    // Runs after the state check and context setup; the injected flag turns this call into a no-op
    // if injection already ran.
    inject();
  }
}
