package com.garrefen.user.service;

/**
 * Injects the dependencies of a {@link FcmHandleService}.
 */
@SuppressWarnings("checkstyle:all")
public interface FcmHandleServiceInjector {
  /**
   * Injects the dependencies of the given service.
   */
  void injectFcmHandleService(FcmHandleService fcmHandleService);
}
