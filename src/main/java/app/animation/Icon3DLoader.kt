/*
 * Fetches a service provider's map icon with Picasso, keeps the bitmap by URL, and cuts a 3D
 * sprite sheet into per-heading sprites cached by provider id and scale. Callers set
 * serviceProvider, call loadIcon, and after its callback ask getSpriteAt or getFirstSprite. Sprite
 * lookups return null until the bitmap for the provider's mapIcon3D url is in iconBitmaps. The
 * single loadTarget and the onDone field are shared by every load, so a later loadIcon replaces
 * the callback of an earlier one still pending.
 */
package app.animation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.util.Logger
import app.util.MapIconFactory
import com.garrefen.library.model.ServiceProvider
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.google.android.gms.maps.model.Marker as AnimatedMarker

class Icon3DLoader(
    private val enable3D: Boolean,
    val iconSize: Float,
    val zoomLevel: Float
) {
    var serviceProvider: ServiceProvider? = null

    private var useScaledIcons = false
    private var onDone: (() -> Unit)? = null
    val markers = HashMap<String, AnimatedMarker>()
    var iconBitmaps: MutableMap<String, Bitmap> = mutableMapOf()
    private val spriteCache = HashMap<String, HashMap<Double, List<Bitmap>>>()

    /**
     * Stores a loaded bitmap under the url being loaded and runs onDone once. On failure it
     * retries one time, and after that runs onDone anyway, so the callback fires whether or not a
     * bitmap arrived.
     */
    private val loadTarget: RetryTarget = object : RetryTarget() {
        override fun onBitmapLoaded(
            bitmap: Bitmap?,
            from: Picasso.LoadedFrom
        ) {
            bitmap?.let {
                Logger.log("Icon3D", "Load icon onSuccess")
                iconBitmaps.put(url, it)
                Logger.log("Icon3D", "Load icon successful")
                onDone?.invoke()
                onDone = null
            }
        }

        override fun onBitmapFailed(
            e: Exception,
            errorDrawable: Drawable?
        ) {
            if (retryCount < 1) {
                retryCount++
                Logger.log("Icon3D", "Retry icon $retryCount")
                // The retry omits the OFFLINE policy used by loadIcon, so it may fetch from the
                // network.
                Picasso.get().load(url).into(this)
            } else {
                onDone?.invoke()
                onDone = null
                Logger.log("Icon3D", "Error: ${e.message}")
            }
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }
    }

    private abstract inner class RetryTarget : Target {

        var retryCount: Int = 0
        /**
         * Assigning a url resets retryCount, giving each new load its own single retry.
         */
        var url: String = ""
            set(value) {
                retryCount = 0
                field = value
            }
    }

    private fun isIcon3DAvailable(): Boolean {
        return enable3D && serviceProvider?.hasIcon3D() == true
    }

    private fun getCachedIcon(): Bitmap? {
        val url = serviceProvider?.mapIcon3D?.url ?: return null
        return iconBitmaps[url]
    }

    private fun getSpriteIndex(rotation: Float): Int {
        val angle = MapIconFactory.normalizeAngle(rotation)
        Logger.log("StepLocation", "Angle: $angle")
        // Maps an angle onto the sprite sheet: with 36 sprites, 90 degrees gives 90 * 36 / 360 =
        // 9. With no sprite count the factor is 1.0, so the index is 0 for angles under 360.
        val i =
            (angle.toDouble() * (serviceProvider?.mapIcon3D?.spriteCount?.toDouble() ?: 1.0) / 360).toInt()
        return i
    }

    fun getFirstSprite(baseSize: Int): Bitmap? {
        return getScaledSprites(1.0, baseSize)?.getOrNull(0)
    }

    fun getSpriteAt(
        zoomLevelIconRatio: Double,
        rotation: Float,
        baseSize: Int
    ): Bitmap? {
        val i = getSpriteIndex(rotation)
        Logger.log("StepLocation", "Index: $i")
        val scaledSprites = getScaledSprites(zoomLevelIconRatio, baseSize) ?: return null
        return scaledSprites.getOrNull(i)
    }

    fun getScaledSprites(
        zoomLevelIconRatio: Double,
        baseSize: Int
    ): List<Bitmap>? {
        val currentService = serviceProvider ?: return null

        // When useScaledIcons is false the ratio is ignored and every call works at scale 1.0.
        val scale =
            if (useScaledIcons)
                MapIconFactory.roundUpOneDecimal(zoomLevelIconRatio) else 1.0

        // The cache key is provider id and scale only, so sprites built for the first baseSize are
        // returned for later calls at that scale.
        spriteCache[currentService.id]?.get(scale)?.let {
            return it
        }

        val icon = getCachedIcon() ?: return null

        // Unscaled sprites are cached under 1.0; split the sheet only when they are missing
        val sourceSprites =
            spriteCache.getOrPut(currentService.id) {
                HashMap()
            }[1.0] ?: MapIconFactory.run {
                val spriteCount = currentService.mapIcon3D?.spriteCount ?: 1
                val spriteSize = currentService.mapIcon3D?.spriteSize ?: 1
                splitBitmap(icon, spriteCount, spriteSize)
            }

        val scaledSprites = MapIconFactory.scaleIcons(sourceSprites, scale, baseSize)
        spriteCache[currentService.id]?.set(scale, scaledSprites)

        return scaledSprites
    }

    fun loadIcon(done: (() -> Unit)?) {
        val url = if (isIcon3DAvailable())
            serviceProvider?.mapIcon3D?.url else serviceProvider?.mapIconUrl

        // With no usable url the method returns without invoking done.
        if (url.isNullOrEmpty()) {
            return
        }

        onDone = done
        loadTarget.url = url
        // OFFLINE limits this first attempt to Picasso's cache.
        Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).into(loadTarget)
    }

}
