package com.garrefen.userprofile.verification.ekyc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ekyc.BaseFragment;
import app.ekyc.EKYCFragment;
import app.ekyc.EKYCFragmentInjector;

import su.a_2;

import wu.g_2;

import zu.c_2;
import zu.d_2;
import zu.e_2;

public abstract class EkycHiltFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean hasWrappedContext;

  private boolean injected = false;

  // Lazily creates the wrapped component context on first use.
  private void initContext() {
    // Only the first call builds the wrapper. Later calls keep it, even across reattachment.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      hasWrappedContext = a_2.a(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the call, so both onAttach overloads together, or a throwing inject, never
      // trigger it twice.
      injected = true;
      ((EKYCFragmentInjector) ((c_2) e_2.a(this)).P0()).inject((EKYCFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only if super has no context and hasWrappedContext is false.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Must run before initContext: an existing wrapper has to belong to this same activity.
    d_2.d(wrappedActivity == null || g_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
