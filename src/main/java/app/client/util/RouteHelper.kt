/*
 * Builds request URLs with session, in-app and language query parameters, densifies a polyline by
 * inserting evenly spaced points along long segments, reads the installed app's version name and
 * classifies a color int as dark by luminance. The helpers share no state; interpolatePoints takes
 * its step from getStepDistance and its segment lengths from GeodesicUtils.
 */
package app.client.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.graphics.ColorUtils
import app.api.UrlBuilder
import app.util.GeodesicUtils
import app.util.Logger
import com.garrefen.library.BaseApplication
import com.google.android.gms.maps.model.LatLng

object RouteHelper {

    /**
     * The webinapp check ignores case, so an existing parameter is not added twice; a null url
     * skips that check and gets no webinapp value, while token and lang are still added.
     */
    fun buildUrl(url: String?, needToken: Boolean = true): String {
        return UrlBuilder(url).apply {
            if (needToken) {
                val device = BaseApplication.getInstance().sessionToken
                addQueryParam("token", device)
            }
            if (url != null && !url.contains("webinapp", true)) {
                addQueryParam("webinapp", "garrefen")
            }
            addQueryParam("lang", BaseApplication.getInstance().locale?.language)
        }.build()
    }

    /**
     * The step is four times distance, e.g. 5.0 gives 20.0.
     */
    private fun getStepDistance(distance: Double): Double {
        return (distance * 4).apply {
            Logger.d("Duration", "Step: $this")
        }
    }

    /**
     * Inserts intermediate points on each segment that is longer than the step
     * derived from [distance].
     */
    fun interpolatePoints(points: List<LatLng>, distance: Double): List<LatLng> {
        val result = mutableListOf<LatLng>()
        val fraction = getStepDistance(distance)

        // A zero step would never advance currentFraction, so the input list is returned as is.
        if (fraction == 0.0) {
            return points
        }

        points.forEachIndexed { index, currentPoint ->
            result.add(currentPoint)

            if (index != points.size - 1) {
                val nextPoint = points[index + 1]

                val results = FloatArray(1)
                GeodesicUtils.computeGeodesic(
                    currentPoint.latitude,
                    currentPoint.longitude,
                    nextPoint.latitude,
                    nextPoint.longitude,
                    results
                )
                val segmentLength = results[0]

                // Example: a segment of 50 with step 20 gives fractions 0.4 and 0.8, so two
                // points; 1.2 ends the loop, and nextPoint is added only by the next iteration.
                if (segmentLength > 0 && segmentLength > fraction) {
                    var currentFraction = fraction / segmentLength
                    while (currentFraction < 1) {
                        val latitude = currentPoint.latitude + (nextPoint.latitude - currentPoint.latitude) * currentFraction
                        val longitude =
                            currentPoint.longitude + (nextPoint.longitude - currentPoint.longitude) * currentFraction
                        result.add(LatLng(latitude, longitude))
                        currentFraction += fraction / segmentLength
                    }
                }
            }
        }
        return result
    }

    fun getAppVersionName(context: Context?): String? {
        var versionName: String? = null
        try {
            // A null context gives null without a lookup; a missing package is logged and also
            // gives null.
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context.packageName, 0)
            versionName = pInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e("getAppVersionName", e.message ?: "")
        }
        return versionName
    }

    fun Int.isDarkColor(): Boolean {
        // Declared inside the object, this extension needs RouteHelper in scope at the call site.
        return ColorUtils.calculateLuminance(this) < 0.5
    }
}
