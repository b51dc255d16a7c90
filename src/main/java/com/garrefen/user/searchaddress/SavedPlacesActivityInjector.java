/*
 * Contract that BaseSavedPlacesActivity casts its generated component to, to inject the activity.
 */
package com.garrefen.user.searchaddress;

public interface SavedPlacesActivityInjector {
  void injectSavedPlacesActivity(SavedPlacesActivity savedPlacesActivity);
}
