/*
 * Contract the presenter drives. Setters fill the announcement screen, the open methods take
 * navigation targets, close ends the screen after an action, and getString gives the presenter
 * access to string resources.
 */
package com.garrefen.user.announcement

/**
 * View interface for announcement.
 */
interface AnnouncementView {
    fun setTitle(title: String?)
    fun setType(type: String?)
    fun setActionTitle(title: String?)
    fun setPushTime(ts: Long)
    fun showMessage(message: String?, formattedMessage: String?)
    fun setButtonTitle(buttonTitle: String?)
    fun loadImage(url: String?)
    fun close()
    fun openWebPage(title: String?, url: String?)
    fun openUri(uri: String?)
    fun openDeeplink(deepLink: String?, promoCode: String?)
    fun copyCode(code: String?)
    fun getString(id: Int): String

    fun openInDeviceBrowser(url :String?)
    fun openInApp(url :String?)
}
