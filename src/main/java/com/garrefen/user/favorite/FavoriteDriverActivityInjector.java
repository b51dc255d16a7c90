/*
 * Declares the method a component offers to fill a FavoriteDriverActivity's fields.
 */
package com.garrefen.user.favorite;

public interface FavoriteDriverActivityInjector {
  void injectFavoriteDriverActivity(FavoriteDriverActivity favoriteDriverActivity);
}
