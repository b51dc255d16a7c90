/*
 * Injection entry point that VouchersFragmentBase casts its fragment component to.
 */
package com.garrefen.userprebooking.voucher;

public interface VouchersFragmentInjector {
  void injectVouchersFragment(VouchersFragment vouchersFragment);
}
