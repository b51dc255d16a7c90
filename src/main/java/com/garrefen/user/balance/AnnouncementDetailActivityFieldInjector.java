/*
 * Static setters, one for each AnnouncementDetailActivity field, that store a cache, a gateway and
 * an order facade directly. Each one overwrites whatever the field held before.
 */
package com.garrefen.user.balance;

import app.address.AnnouncementCache;
import app.gateway.DataGateway;
import app.repository.OrderFacade;

public final class AnnouncementDetailActivityFieldInjector {
  public static void injectAnnouncementDao(AnnouncementDetailActivity instance,
      AnnouncementCache announcementDao) {
    instance.announcementDao = announcementDao;
  }

  /**
   * The DataGateway goes into the field named apiController.
   */
  public static void injectApiController(AnnouncementDetailActivity instance, DataGateway apiController) {
    instance.apiController = apiController;
  }

  public static void injectDataRepository(AnnouncementDetailActivity instance, OrderFacade dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
