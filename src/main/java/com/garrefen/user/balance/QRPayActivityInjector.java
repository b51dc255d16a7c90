/*
 * QRPayActivityBase.inject() casts its activity component to this, once.
 */
package com.garrefen.user.balance;

public interface QRPayActivityInjector {

  void inject(QRPayActivity activity);
  
}
