/*
 * Injection entry point that the base activity gets by casting its component, then calls with
 * itself.
 */
package com.garrefen.userprofile.verification;

public interface AccountVerificationInjector {
    void inject(AccountVerificationActivity activity);
}
