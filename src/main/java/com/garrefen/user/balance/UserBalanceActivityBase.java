package com.garrefen.user.balance;

import android.content.Context;

import com.garrefen.usercore.NotificationActivity;

public abstract class UserBalanceActivityBase extends NotificationActivity {
  /**
   * Set before injecting, so repeated context events and a failed injection never run it again.
   */
  private boolean injected3 = false;

  UserBalanceActivityBase() {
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
    if (!injected3) {
      injected3 = true;
      // Throws ClassCastException unless the unwrapped activity is a zu.c_2 whose P0() result
      // implements the injector.
      UserBalanceActivityInjector injector = (UserBalanceActivityInjector) ((zu.c_2) zu.e_2.a(this)).P0();
      injector.inject((UserBalanceActivity) zu.e_2.a(this));
    }
  }
}
