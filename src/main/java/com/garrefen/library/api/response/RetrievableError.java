/*
 * Pairs a Throwable with a View click listener. Both are stored as given, may be null, and can be
 * replaced through setters. One object can then carry a failure together with the action attached
 * to it.
 */
package com.garrefen.library.api.response;

import android.view.View;

public class RetrievableError {
  private Throwable mError;
  private View.OnClickListener mOnClickListener;

  public RetrievableError(Throwable throwable, View.OnClickListener onClickListener) {
    this.mError = throwable;
    this.mOnClickListener = onClickListener;
  }

  public Throwable getError() {
    return mError;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public void setError(Throwable mError) {
    this.mError = mError;
  }

  public void setOnClickListener(View.OnClickListener mOnClickListener) {
    this.mOnClickListener = mOnClickListener;
  }
}
