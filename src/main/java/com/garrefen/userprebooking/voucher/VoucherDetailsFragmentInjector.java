/*
 * Injection entry point that VoucherDetailsFragmentBase casts its fragment component to.
 */
package com.garrefen.userprebooking.voucher;

public interface VoucherDetailsFragmentInjector {
  void injectVoucherDetailsFragment(VoucherDetailsFragment voucherDetailsFragment);
}
