/*
 * Contract that injectIfNeeded casts the component to, to inject UserRecordsFragment.
 */
package com.garrefen.user.order.history;

public interface UserRecordsFragment_GeneratedInjector {
  void inject(UserRecordsFragment fragment);
}
