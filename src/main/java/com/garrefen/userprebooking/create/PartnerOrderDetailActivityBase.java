/*
 * Injects an activity once, from a context-available listener registered in the constructor, by
 * casting its Hilt component to PartnerOrderDetailInjector and calling inject with itself.
 */
package com.garrefen.userprebooking.create;

import android.content.Context;

import com.garrefen.library.WebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PartnerOrderDetailActivityBase extends WebViewActivity {
  private boolean injected = false;
  PartnerOrderDetailActivityBase() {
    registerContextListener();
  }
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
  @Override protected void inject() {
    if (injected) {
      return;
    }
    // The class does not declare GeneratedComponentManager, so the cast works only if the runtime
    // object implements it. The flag flips first, so a throwing call is not retried.
    injected = true;
    ((PartnerOrderDetailInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
  }
}
