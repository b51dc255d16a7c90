/*
 * AppRatingActivityBase casts its generated component to this and calls inject with itself.
 */
package com.garrefen.user.apprating;

public interface AppRatingInjector {

  void inject(AppRatingActivity activity);
  
}
