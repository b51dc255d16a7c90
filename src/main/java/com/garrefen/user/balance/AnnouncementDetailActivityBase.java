package com.garrefen.user.balance;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

public abstract class AnnouncementDetailActivityBase extends NotificationActivity {
  /**
   * Set before injecting, so later context events and a failed injection never run it again.
   */
  private boolean injected2 = false;

  AnnouncementDetailActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  protected void injectOnce() {
    if (!injected2) {
      injected2 = true;
      // Throws ClassCastException unless the unwrapped activity is a zu.c_2 whose P0() result
      // implements the injector.
      AnnouncementDetailActivityInjector injector = (AnnouncementDetailActivityInjector) ((zu.c_2) zu.e_2.a(this)).P0();
      injector.inject((AnnouncementDetailActivity) zu.e_2.a(this));
    }
  }
}
