package com.garrefen.flutter_user;

/**
 * BaseFlutterUserActivity casts its generated component to this type to inject.
 */
public interface FlutterUserEntryPoint {
  /** This method is invoked by the flutter user activity during DI setup. */
  void injectRideActivity(UserAhaRideActivity rideActivity);
}
