/*
 * Static helper that assigns a DataGateway to the activity's apiController field.
 */
package com.garrefen.userprofile;

import app.gateway.DataGateway;

public final class LinkSocialAccountFieldInjector {
  public static void injectAccountField(LinkSocialAccountActivity linkSocialAccountActivity, DataGateway apiController) {
    linkSocialAccountActivity.apiController = apiController;
  }
}
