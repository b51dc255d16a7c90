/*
 * Contract that BaseAddPlaceActivity casts its generated component to, to inject AddPlaceActivity.
 */
package com.garrefen.user.searchaddress;

public interface AddPlaceActivityInjector {
  void injectAddPlaceActivity(AddPlaceActivity addPlaceActivity);
}
