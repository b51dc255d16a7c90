/*
 * Supplies named values: a fixed app name, a numeric version as text, and the user phone as the
 * token.
 */
package com.garrefen.user

import javax.inject.Named

class AppConfigModule {
    @Named("app_name")
    fun getAppName() = "QuickShip_User"

    @Named("app_version")
    fun getAppVersion() = 300439.toString()

    @Named("token")
    fun getToken() = App.getInstance().getUserPhone()
}
