package com.garrefen.user.service;

import app.gateway.DataGateway;

/**
 * Sets the dependencies of a {@link FcmHandleService}.
 */
@SuppressWarnings("checkstyle:all")
public final class FcmHandleServiceInjections {
  /**
   *
   * @param fcmHandleService the service to inject into.
   * @param dispatcher dependency to inject.
   */
  public static void injectDispatcher(FcmHandleService fcmHandleService, DataGateway dispatcher) {
    // Assigns the field directly, so apiController must not be private to FcmHandleService.
    fcmHandleService.apiController = dispatcher;
  }
}
