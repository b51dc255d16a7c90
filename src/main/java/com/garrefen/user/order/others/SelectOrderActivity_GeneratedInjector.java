/*
 * Contract that injectActivity casts the component to, to inject SelectOrderActivity.
 */
package com.garrefen.user.order.others;

public interface SelectOrderActivity_GeneratedInjector {
  void inject(SelectOrderActivity activity);
}
