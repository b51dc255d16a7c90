/*
 * Static setters, one per field, each write one dependency into the same-named field of an
 * OrderDetailActivity. The reference is stored as given, with no null check. The setters share no
 * state, so they can be called in any order and each touches only its own field.
 */
package com.garrefen.userpostbooking.v2;

import app.api.LocationRepository;
import app.domain.GetFeatureBannerUseCase;
import app.domain.GetPackageSizeDefinitions;
import eta.GetETAUseCase;
import app.gateway.DataGateway;
import app.repository.OrderFacade;
import app.repository.UserRepository;
import order.senderrecipient.SenderRecipientEditor;

public final class OrderDetailMembersInjector {
  /**
   * Calling any setter twice for the same instance simply replaces the earlier value.
   */
  public static void injectApiController(OrderDetailActivity instance, DataGateway apiController) {
    instance.apiController = apiController;
  }

  public static void injectDataRepository(OrderDetailActivity instance, OrderFacade dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectChatUseCase(OrderDetailActivity instance, GetETAUseCase chatUseCase) {
    instance.chatUseCase = chatUseCase;
  }

  public static void injectAnalyticsUseCase(OrderDetailActivity instance,
      GetFeatureBannerUseCase analyticsUseCase) {
    instance.analyticsUseCase = analyticsUseCase;
  }

  public static void injectPackageSizeDefinition(OrderDetailActivity instance,
      GetPackageSizeDefinitions packageSizeDefinition) {
    instance.packageSizeDefinition = packageSizeDefinition;
  }

  public static void injectLocationRepository(OrderDetailActivity instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectRatingUseCase(OrderDetailActivity instance,
      SenderRecipientEditor ratingUseCase) {
    instance.ratingUseCase = ratingUseCase;
  }

  public static void injectCardRepository(OrderDetailActivity instance,
      UserRepository cardRepository) {
    // Like the other setters, this compiles only while OrderDetailActivity keeps a field of this
    // name whose type accepts the parameter.
    instance.cardRepository = cardRepository;
  }
}
