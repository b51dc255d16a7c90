/*
 * Drives a home-screen widget that shows up to three favourite saved places, each opening the
 * app's new-order deep link, plus a search button. An update broadcast may carry a place code,
 * which onReceive adds to the stored favourite codes. onUpdate then shows a banner view when there
 * is no session id. Otherwise it loads the home and work labels, fetches saved places, keeps only
 * the favourites, puts home and work first, reads the saved pick-up address and draws the widget.
 * The label arrays, savedPlaces and pickUpAddress are instance state filled in that order and read
 * by the view builders.
 */
package com.garrefen.user.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.api.LocationRepository
import app.api.UrlBuilder
import app.client.util.AppPreferences
import app.repository.OrderFacade
import app.repository.UserRepository
import app.task.RequestCallback
import app.util.Logger
import app.util2.toArrayList
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.SavePlace
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.garrefen.user.searchaddress.SavedPlacesActivity
import com.garrefen.usercore.UserBaseApp
import javax.inject.Inject

class FavoriteDestinationWidget : FavoriteDestinationWidgetReceiverBase() {

    /**
     * These fields are lateinit, so they must be injected before onUpdate reaches
     * refreshWidgetWithPlaces; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var secondaryRepository: OrderFacade

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Ordered favourites: indexes 0 to 2 fill the three slots and any further places are not
     * drawn. Whether this list is empty also switches the title text and the search icon.
     */
    private var savedPlaces = arrayListOf<SavePlace>()

    /**
     * Stays null when no address is saved; every link is then built without pick-up parameters.
     */
    private var pickUpAddress: GeoAddress? = null

    /**
     * Empty until loadLabels runs, so before that no place counts as home or work.
     */
    private var homeLabels: Array<String> = arrayOf()

    private var workLabels: Array<String> = arrayOf()

    /**
     * Android 12 (S) and later require a mutability flag on PendingIntents. FLAG_UPDATE_CURRENT
     * lets a rebuilt intent replace the extras of an existing matching PendingIntent.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    // Read once from preferences, when the receiver first handles a broadcast
    val favoritePlaceCodes: MutableSet<String> by lazy {
        // A null preference value gives an empty set, and null entries are dropped.
        AppPreferences.getFavoritePlaceCodes()?.filterNotNull()?.toMutableSet() ?: mutableSetOf<String>()
    }

    private fun addFavoritePlaceCode(context: Context, code: String?) {
        // A null code leaves the set and the preferences untouched.
        code ?: return
        val currentCodes = favoritePlaceCodes
        currentCodes.add(code)
        // The whole set is written back each time. Codes are only ever added here, never removed.
        AppPreferences.setFavoritePlaceCodes(currentCodes)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The code is recorded before super.onReceive handles the broadcast, so a refresh
        // triggered by it already sees the new favourite.
        intent?.getStringExtra("extra_saved_place_code")?.let {
            addFavoritePlaceCode(context, it)
        }
        super.onReceive(context, intent)
    }

    /**
     * With no item and autoSearchAddress false, the link carries only pick-up parameters, or none
     * if pickUpAddress is null. Each optional drop-off field is added only when it is non-null.
     */
    private fun buildNewOrderUri(item: SavePlace? = null, autoSearchAddress: Boolean = false): Uri {
        val appUrlBuilder = UrlBuilder("garrefen://new_order")
        item?.let {
            appUrlBuilder.addQueryParam(
                "drop_off_address",
                item.address
            )
            // Coordinates are read as longitude at index 0 and latitude at index 1. For example,
            // [2.5, 48.9] gives drop_off_lng=2.5 and drop_off_lat=48.9, and a missing index simply
            // skips its parameter.
            item.location?.coordinates?.getOrNull(0)?.let {
                appUrlBuilder.addQueryParam(
                    "drop_off_lng",
                    it.toString()
                )
            }
            item.location?.coordinates?.getOrNull(1)?.let {
                appUrlBuilder.addQueryParam(
                    "drop_off_lat",
                    it.toString()
                )
            }
            item.contactName?.let {
                appUrlBuilder.addQueryParam(
                    "drop_off_contact_name",
                    it
                )
            }
            item.phoneNumber?.let {
                appUrlBuilder.addQueryParam(
                    "drop_off_contact_phone",
                    it
                )
            }
            item.addressDetail?.let {
                appUrlBuilder.addQueryParam(
                    "drop_off_address_detail",
                    it
                )
            }
        }
        if (autoSearchAddress) {
            appUrlBuilder.addQueryParam(
                "auto_search_address",
                "true"
            )
        }
        // The pick-up address is appended to every link built here, including the search button's.
        pickUpAddress?.let { address ->
            appUrlBuilder.addQueryParam("pick_up_address", address.name)
            address.geoLocation?.let {
                appUrlBuilder.addQueryParam(
                    "pick_up_lat",
                    it.latitude.toString()
                )
            }
            address.geoLocation?.let {
                appUrlBuilder.addQueryParam(
                    "pick_up_lng",
                    it.longitude.toString()
                )
            }
        }
        return Uri.parse(appUrlBuilder.build())
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val sessionId = UserBaseApp.getInstance().sessionId
        // Both a null and an empty session id lead to the banner view.
        if (sessionId.isNullOrEmpty()) {
            showInitialView(context, appWidgetManager, appWidgetIds)
        } else {
            refreshWidgetWithPlaces(context, appWidgetManager, appWidgetIds)
        }
    }

    /**
     * The lookup is synchronous, and onFinally runs right after pickUpAddress is set.
     */
    private fun fetchPickUpAddress(onFinally: () -> Unit) {
        pickUpAddress = locationRepository.getSavedAddress()
        onFinally.invoke()
    }

    private fun loadSavePlaces(context: Context, onFinally: () -> Unit) {
        Logger.log("JaneDoeLog", "getSavePlaces: favoritePlaceCodes $favoritePlaceCodes")
        userRepository.getSavedPlaces(object : RequestCallback<List<SavePlace>?>() {
            override fun onSuccess(result: List<SavePlace>?) {
                // A null result leaves savedPlaces as it was.
                result?.let {
                    savedPlaces.clear()
                    // Only places whose code is in the favourite set survive. For example, places
                    // with codes A, B and C and a set {B} leave just B; an empty set leaves
                    // nothing, so every slot shows "add".
                    result.filter { favoritePlaceCodes.contains(it.code) }
                        .toArrayList().let {
                            rebuildSavedPlaces(context, it)
                        }
                    Logger.log("JaneDoeLog", "getSavePlaces: savePlaces ${savedPlaces.size}")
                }
            }

            // Rendering is driven from onRequest rather than onSuccess, so the widget is drawn
            // from whatever savedPlaces holds when this hook runs.
            override fun onRequest() {
                onFinally.invoke()
            }

        })
    }


    // Home and work places go first under their own labels, the rest follow
    private fun rebuildSavedPlaces(context: Context, savedPlaces: ArrayList<SavePlace>) {
        this.savedPlaces = arrayListOf()
        // Only the first home match is promoted. For example, [Gym, home, Work] with "home" and
        // "work" among the labels becomes [Home, Work, Gym], with the promoted names replaced by
        // the localized strings.
        savedPlaces.firstOrNull { it.isHomePlace }?.let {
            this.savedPlaces.add(
                it.copy(
                    addressName = context.getString(R.string.home)
                )
            )
            // Removing the match from the filtered copy keeps addAll from adding it a second time.
            savedPlaces.remove(it)
        }
        savedPlaces.firstOrNull { it.isWorkPlace }?.let {
            this.savedPlaces.add(
                it.copy(
                    addressName = context.getString(R.string.work)
                )
            )
            savedPlaces.remove(it)
        }
        this.savedPlaces.addAll(savedPlaces)
    }

    /**
     * Only the saved name is lowercased, so a label matches only if the array entry is itself
     * written in lower case.
     */
    private val SavePlace.isHomePlace: Boolean
        get() = homeLabels.contains(addressName?.lowercase())

    private val SavePlace.isWorkPlace: Boolean
        get() = workLabels.contains(addressName?.lowercase())

    private fun loadLabels(context: Context) {
        // These arrays must be loaded before rebuildSavedPlaces and fillSavedPlaceSlot run,
        // because both rely on isHomePlace and isWorkPlace.
        homeLabels = context.resources.getStringArray(R.array.home_label)
        workLabels = context.resources.getStringArray(R.array.work_label)
    }

    private fun showInitialView(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The banner view gets only the root click and its text; no places are fetched for it.
        RemoteViews(context.packageName, R.layout.widget_initial_view).apply {
            setRootClickIntent(this, context)
            setTextViewText(
                R.id.bannerDescTxt,
                context.getString(R.string.widget_banner_title)
            )
            appWidgetManager.updateAppWidget(appWidgetIds, this)
        }
    }

    private fun refreshWidgetWithPlaces(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Labels are loaded first because sorting places into home and work depends on them.
        // Drawing waits until both the place and the pick-up callbacks have run.
        loadLabels(context)
        loadSavePlaces(context) {
            fetchPickUpAddress {
                RemoteViews(context.packageName, R.layout.widget_favorite_destination).apply {
                    setRootClickIntent(this, context)
                    setTitleText(this, context)
                    // Each slot takes one index of savedPlaces; getOrNull turns a missing place
                    // into an "add" slot instead of an exception.
                    fillSavedPlaceSlot(
                        context.applicationContext,
                        appWidgetIds,
                        this,
                        R.id.des1Btn, R.id.icon1Img, R.id.name1Txt, R.id.plus1Img,
                        savedPlaces.getOrNull(0)
                    )
                    fillSavedPlaceSlot(
                        context.applicationContext,
                        appWidgetIds,
                        this,
                        R.id.des2Btn, R.id.icon2Img, R.id.name2Txt, R.id.plus2Img,
                        savedPlaces.getOrNull(1)
                    )
                    fillSavedPlaceSlot(
                        context.applicationContext,
                        appWidgetIds,
                        this,
                        R.id.des3Btn, R.id.icon3Img, R.id.name3Txt, R.id.plus3Img,
                        savedPlaces.getOrNull(2)
                    )
                    setSearchSection(context, this)
                    appWidgetManager.updateAppWidget(appWidgetIds, this)
                }
            }
        }
    }

    private fun fillSavedPlaceSlot(
        context: Context,
        appWidgetIds: IntArray,
        remoteViews: RemoteViews,
        desBtnId: Int, iconImgId: Int, nameTxtId: Int, plusImgId: Int,
        savePlace: SavePlace?
    ) {
        savePlace?.let {
            // Each filled slot's intent has a different data URI, so the slots stay distinct
            // PendingIntents even though they share request code 3001.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = buildNewOrderUri(savePlace)
            }
            remoteViews.setOnClickPendingIntent(
                desBtnId,
                PendingIntent.getActivity(context, 3001, intent, pendingIntentFlags)
            )
            remoteViews.setTextViewText(nameTxtId, savePlace.addressName)
            remoteViews.setImageViewResource(
                iconImgId,
                if (savePlace.isHomePlace)
                    R.drawable.ic_home_saved_place_round
                else if (savePlace.isWorkPlace)
                    R.drawable.ic_work_saved_place_round
                else
                    R.drawable.ic_default_saved_place_white
            )
            remoteViews.setViewVisibility(plusImgId, View.GONE)
        } ?: run {
            // An empty slot opens SavedPlacesActivity with mode 2 and the widget ids. The plus
            // image is shown only in this case.
            val intent = Intent(context, SavedPlacesActivity::class.java).apply {
                putExtra("extra_mode", 2)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            }
            remoteViews.setOnClickPendingIntent(
                desBtnId,
                PendingIntent.getActivity(context, 3001, intent, pendingIntentFlags)
            )
            remoteViews.setTextViewText(nameTxtId, context.getString(R.string.add))
            remoteViews.setImageViewResource(iconImgId, R.drawable.ic_default_saved_place_round)
            remoteViews.setViewVisibility(plusImgId, View.VISIBLE)
        }
    }

    private fun setRootClickIntent(remoteViews: RemoteViews, context: Context) {
        remoteViews.setOnClickPendingIntent(
            R.id.rootLayout, PendingIntent.getActivity(
                context,
                3001,
                Intent(context, ClientMainActivity::class.java),
                pendingIntentFlags
            )
        )
    }

    private fun setSearchSection(context: Context, remoteViews: RemoteViews) {
        // The filled search icon is used when there are no favourites, and the outline icon
        // otherwise.
        val iconResId = if (savedPlaces.isEmpty()) {
            R.drawable.ic_search_round
        } else {
            R.drawable.ic_search_outline
        }
        remoteViews.setImageViewResource(R.id.searchImg, iconResId)
        remoteViews.setTextViewText(R.id.searchTxt, context.getString(R.string.widget_where_to))
        remoteViews.setOnClickPendingIntent(
            R.id.searchBtn,
            PendingIntent.getActivity(context, 3001, Intent(Intent.ACTION_VIEW).apply {
                data = buildNewOrderUri(autoSearchAddress = true)
                // These flags clear the existing task, so the new-order screen starts on a fresh
                // task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }, pendingIntentFlags)
        )
    }

    private fun setTitleText(remoteViews: RemoteViews, context: Context) {
        val title = if (savedPlaces.isEmpty()) {
            R.string.widget_add_place_title
        } else {
            R.string.widget_where_to_title
        }
        remoteViews.setTextViewText(R.id.titleTxt, context.getString(title))
    }

    companion object {

        /**
         * Finds every widget instance of this provider and sends them one explicit update
         * broadcast. A null placeCode adds nothing in onReceive, so the broadcast only refreshes.
         */
        fun sendUpdateBroadcast(context: Context, placeCode: String? = null) {
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, FavoriteDestinationWidget::class.java))
                .let {
                    val intent = Intent(context.applicationContext, FavoriteDestinationWidget::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra("extra_saved_place_code", placeCode)
                        // The ids array may be empty when no widget is placed; the broadcast is
                        // still sent.
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, it)
                    }
                    context.sendBroadcast(intent)
                }
        }
    }
}
