/*
 * Contract that AnnouncementDetailActivityBase.injectOnce() casts the component to before
 * injecting itself.
 */
package com.garrefen.user.balance;

public interface AnnouncementDetailActivityInjector {

  void inject(AnnouncementDetailActivity activity);
  
}
