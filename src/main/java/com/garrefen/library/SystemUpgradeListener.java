package com.garrefen.library;

/**
 * Callback to show the system upgrade message; takes no arguments.
 */
public interface SystemUpgradeListener {
  void showSystemUpgradeMessage();
}
