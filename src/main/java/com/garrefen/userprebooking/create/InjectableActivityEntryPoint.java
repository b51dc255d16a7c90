/*
 * Declares a single injectActivity method that takes a ServiceSelectDialog.
 */
package com.garrefen.userprebooking.create;

public interface InjectableActivityEntryPoint {
  void injectActivity(ServiceSelectDialog dialog);
}
