/*
 * Static setters that assign dependencies straight into the activity's fields, one field per
 * method: the data gateway into apiController and the user repository into verificationRepository.
 */
package com.garrefen.userprofile.verification;

import app.gateway.DataGateway;
import app.repository.UserRepository;

public final class AccountVerificationInjectors {
    public static void setPresenter(AccountVerificationActivity accountVerificationActivity,
            DataGateway apiController) {
        accountVerificationActivity.apiController = apiController;
    }

    public static void setHelper(AccountVerificationActivity accountVerificationActivity,
            UserRepository verificationRepository) {
        accountVerificationActivity.verificationRepository = verificationRepository;
    }
}
