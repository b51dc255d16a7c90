/*
 * Contract that injectActivity casts the component to, to inject SearchOrderHistoryActivity.
 */
package com.garrefen.user.order.history;

public interface SearchOrderHistoryActivity_GeneratedInjector {
  void inject(SearchOrderHistoryActivity activity);
}
