/*
 * Decides what an announcement screen shows and where its action leads, pushing each result into
 * an AnnouncementView. bind or bindWithToken should be called first: they store the announcement
 * and optional token that the action methods read, and fill in the title, time, message, image,
 * labels, promo code and type. onButtonClick, handleDeepLink, dismiss and cancel then route the
 * user to a deep link, browser, store page or web page. They also close the view and report the
 * announcement as read through the OrderFacade.
 */
package com.garrefen.user.announcement

import app.api.UrlBuilder
import app.repository.OrderFacade
import com.garrefen.library.model.Announcement
import com.garrefen.user.App
import com.garrefen.user.R
import java.net.URI
import java.net.URISyntaxException

class AnnouncementPresenter
constructor(private val view: AnnouncementView, private val repository: OrderFacade) {

    // Appended only to generic web links that require a token; it stays null until bindWithToken
    // supplies one.
    private var token: String? = null
    private var announcement: Announcement? = null

    private fun buildStoresUrl(url: String): String {
        val stringBuilder = StringBuilder(url)
        stringBuilder.append("/stores?")
        stringBuilder.append("promotion_code=")
        stringBuilder.append(announcement?.promoCode)
        if (announcement?.storeId != null) {
            stringBuilder.append("&store_id=")
            stringBuilder.append(announcement?.storeId)
        } else if (announcement?.parentId != null) {
            stringBuilder.append("&parent=")
            stringBuilder.append(announcement?.parentId)
        } else if (announcement?.campaignId != null) {
            stringBuilder.append("&campaign_id=")
            stringBuilder.append(announcement?.campaignId)
        }
        return stringBuilder.toString()
    }

    // Accepts only http or https URLs whose host equals storeLink or is a subdomain of it,
    // ignoring case. Input without "://" is tried as https, and unparsable input returns false.
    // For example, "m.go.shop.example/x" matches, but "xgo.shop.example" does not, because the
    // suffix must begin with a dot.
    private fun isStoreUrl(url: String, storeLink: String): Boolean {
        val absoluteUrl = if (url.contains("://")) url else "https://$url"
        val uri = try {
            URI(absoluteUrl.trim())
        } catch (e: URISyntaxException) {
            return false
        }
        val scheme = uri.scheme ?: return false
        if (!scheme.equals("https", true) && !scheme.equals("http", true)) {
            return false
        }
        val host = uri.host ?: return false
        return host.equals(storeLink, true) || host.endsWith(".$storeLink", true)
    }

    // Does nothing before bind; otherwise it reports the stored announcement as read, passing null
    // as the second argument.
    private fun markRead() {
        val localAnnouncement = announcement ?: return
        repository.markAnnouncementRead(localAnnouncement, null)
    }

    fun getAnnouncement(): Announcement? {
        return announcement
    }

    open fun onStart() {}

    fun getTitle(): String {
        return announcement?.title ?: ""
    }

    // Picks one destination. With no url it uses the deep link, if any. With a url it checks, in
    // order, the deliveryapp scheme, the device browser when requested, a store host, and finally
    // a plain web page. The view is closed and the announcement marked read in every case, even
    // when nothing was opened.
    fun onButtonClick() {
        val storeLink = "go.shop.example"
        val currentAnnouncement = announcement
        val url = currentAnnouncement?.url

        if (url.isNullOrBlank()) {
            if (!currentAnnouncement?.deepLinkUrl.isNullOrBlank()) {
                view.openInApp(currentAnnouncement?.deepLinkUrl)
            }
        } else {
            if (url.startsWith("deliveryapp://")) {
                view.openInApp(currentAnnouncement?.url)
            } else if (currentAnnouncement?.useDeviceBrowser == true) {
                view.openInDeviceBrowser(currentAnnouncement.url)
            } else if(isStoreUrl(url, storeLink)) {
                val app = App.getInstance()
                val builderUri = UrlBuilder(url).addQueryParam(
                    "token",
                    app.sessionToken
                ).addQueryParam("city_id", app.getCityId())
                val location = app.getLastLocation()
                var url = builderUri.addQueryParam("lat", location?.latitude?.toString())
                    .addQueryParam("lng", app.getLastLocation()?.longitude?.toString()).build()
                if (!url.startsWith("http")) {
                    url = "https://$url"
                }
                view.openWebPage(view.getString(R.string.shopping), url)
            } else {
                // Uses "?" or "&" depending on whether the url already contains a query. The token
                // is skipped when the announcement does not require it or none was bound.
                val builderUri = StringBuilder(url)
                if (currentAnnouncement?.isRequireToken == true && token != null) {
                    if (currentAnnouncement.url?.contains("?") == true) {
                        builderUri.append("&token=")
                    } else {
                        builderUri.append("?token=")
                    }
                    builderUri.append(token)
                }
                view.openWebPage(currentAnnouncement?.title, builderUri.toString())
            }
        }
        view.close()
        markRead()
    }

    fun dismiss() {
        view.close()
        markRead()
    }

    // A non-null url is used as the base for the stores listing, and the view closes. With null,
    // the announcement's own deep link and promo code go to the view, which is not closed here.
    fun handleDeepLink(url: String?) {
        if (url != null) {
            val urlToOpen = buildStoresUrl(url)
            view.openUri(urlToOpen)
            view.close()
        } else {
            view.openDeeplink(announcement?.deepLinkUrl, announcement?.promoCode)
        }
        markRead()
    }

    fun cancel() {
        view.close()
        markRead()
    }

    fun bindWithToken(announcement: Announcement, token: String?) {
        this.token = token
        bind(announcement)
    }

    // The else-if chain sets the button title at most once, when a deep link, store, parent or
    // campaign id is present. A url separately sets the same text as the action title.
    fun bind(announcement: Announcement) {
        this.announcement = announcement
        view.setTitle(announcement.title)
        view.setPushTime(announcement.getPushTime())
        view.showMessage(announcement.getMessage(), announcement.formattedMessage)
        if (!announcement.imageUrl.isNullOrEmpty()) {
            view.loadImage(announcement.imageUrl)
        }
        if (!announcement.deepLinkUrl.isNullOrBlank()) {
            view.setButtonTitle(announcement.getDisplayButtonTitle())
        } else if (!announcement.storeId.isNullOrEmpty()) {
            view.setButtonTitle(announcement.getDisplayButtonTitle())
        } else if (!announcement.parentId.isNullOrEmpty()) {
            view.setButtonTitle(announcement.getDisplayButtonTitle())
        } else if (!announcement.campaignId.isNullOrEmpty()) {
            view.setButtonTitle(announcement.getDisplayButtonTitle())
        }
        // The promo code goes to the view whenever it is non-empty, whichever button is shown.
        if (!announcement.promoCode.isNullOrEmpty()) {
            view.copyCode(announcement.promoCode)
        }
        if (!announcement.url.isNullOrBlank()) {
            view.setActionTitle(announcement.getDisplayButtonTitle())
        }
        view.setType(announcement.type)
    }
}
