/*
 * Static helpers that store a FavoriteDriverCache and an OrderFacade into a
 * FavoriteDriverActivity's cacheHelper and dataRepository fields, one field per method.
 */
package com.garrefen.user.favorite;

import app.repository.OrderFacade;
import app.userdata.FavoriteDriverCache;

public final class FavoriteDriverInjections {
  public static void injectCacheHelper(FavoriteDriverActivity instance, FavoriteDriverCache cacheHelper) {
    instance.cacheHelper = cacheHelper;
  }

  public static void injectDataRepository(FavoriteDriverActivity instance,
      OrderFacade dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
