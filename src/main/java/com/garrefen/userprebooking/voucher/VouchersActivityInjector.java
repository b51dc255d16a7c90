/*
 * Injection entry point that VouchersActivityBase casts its activity component to.
 */
package com.garrefen.userprebooking.voucher;

public interface VouchersActivityInjector {
  void injectVouchersActivity(VouchersActivity vouchersActivity);
}
