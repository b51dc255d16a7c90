/*
 * Declares how a generated component injects fields into ClientMainActivity.
 */
package com.garrefen.user;

public interface ClientMainActivityInjector {
    void inject(ClientMainActivity activity);
}
