/*
 * Plays one route step on a marker: a Rebound spring first turns it toward startStep.bearingAfter
 * when needed, then a ValueAnimator moves it from startStep's location to endStep's, and
 * StepRouteListener hears when the step is done. The marker's tag carries its settled bearing
 * between steps; it is read as the starting heading and written when a turn comes to rest. Callers
 * call startRouteAnimation once per instance, and cancelAnimation stops only the move.
 * rotateMarkerTowards is an independent, Handler-driven rotation.
 */
package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.util.Logger
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.osrm.StepManeuver
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil as GeoUtils
import kotlin.math.max
import com.google.android.gms.maps.model.Marker as AnimatedMarker
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class StepRouteAnimator(
    private val driverMarker: AnimatedMarker?,
    private val startStep: StepManeuver,
    private val endStep: StepManeuver?
) {

    /**
     * Receives startStep when nothing moves or a turn ends without endStep, and receives endStep
     * after a move finishes.
     */
    interface StepRouteListener {
        fun onStepCompleted(stepManeuver: StepManeuver?)
    }

    private val startLocation: GeoLocation = startStep.geoLocation
    private var endLocation: GeoLocation? = endStep?.geoLocation

    private var animator: ValueAnimator? = null

    private var listener: StepRouteListener? = null

    private var rotationDelta = 0f

    fun startRouteAnimation(stepRouteListener: StepRouteListener?) {
        listener = stepRouteListener
        // Steps with no type or of type arrive report completion at once without touching the
        // marker.
        if (startStep.type == null || startStep.type == "arrive") {
            listener?.onStepCompleted(startStep)
            return
        }
        if (driverMarker == null) {
            listener?.onStepCompleted(startStep)
            return
        }
        val driverMarkerRotation = driverMarker.getTag() as? Float ?: 0f
        // The marker already faces the step's bearing, so only the move is needed.
        if (startStep.bearingAfter.toFloat() == driverMarkerRotation && endStep != null) {
            startMove()
        } else {
            // Kotlin binds && tighter than ||, so this reads: the bearing already matches, or the
            // modifier is neither left nor right on a step that is not depart.
            if (startStep.bearingAfter.toFloat() == driverMarkerRotation ||
                (startStep.modifier == null || (startStep.modifier != "left" && startStep.modifier != "right")) && startStep.type != "depart"
            ) {
                // Những bước không cần đi chuyển bearing
                if (endStep != null) {
                    startMove()
                } else {
                    listener?.onStepCompleted(startStep)
                }
            } else {
                // Bước rẽ trái rẽ phải
                val currentRotation = startStep.bearingAfter.toFloat()
                // Picks a signed turn, negative for left. With the marker at 10 and bearingAfter
                // 300, left gives -10 + (300 - 360) = -70. Right from 350 to 20 gives 360 - 350 +
                // 20 = 30. Other modifiers take the shorter way, so a delta of -200 becomes 160,
                // while uturn is always 180.
                rotationDelta = when (startStep.modifier ?: "") {
                    "left" -> {
                        if (currentRotation > driverMarkerRotation) {
                            -(driverMarkerRotation) + (startStep.bearingAfter - 360)
                        } else {
                            currentRotation - driverMarkerRotation
                        }
                    }
                    "right" -> {
                        if (currentRotation < driverMarkerRotation) {
                            360 - driverMarkerRotation + currentRotation
                        } else {
                            currentRotation - driverMarkerRotation
                        }
                    }
                    else -> {
                        if (startStep.modifier?.contains("uturn") == true) {
                            180f
                        } else {
                            val delta = currentRotation - driverMarkerRotation
                            if (delta < 0) {
                                if (delta < -180) {
                                    360 + delta
                                } else {
                                    delta
                                }
                            } else {
                                if (delta > 180) {
                                    -(driverMarkerRotation) + (startStep.bearingAfter - 360)
                                } else {
                                    delta
                                }
                            }
                        }

                    }
                }.toFloat()

                startRotation()
            }
        }

    }

    /**
     * Android calls onAnimationEnd after a cancel, so cancelling a running move still reports
     * endStep; a turn in progress is not stopped.
     */
    fun cancelAnimation() {
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    private fun startMove() {
        cancelAnimation()
        val moveDuration = endStep?.animationDuration ?: 1000L
        // Defaults to 1000 ms when there is no endStep or duration, and never goes below 500 ms,
        // so 300 becomes 500.
        val duration = max(moveDuration, 500L)
        Logger.log("AlexLog", "move duration = ${endStep?.animationDuration}")
        animator = ValueAnimator.ofFloat(0f, 1.0f)
        animator?.duration = duration
        animator?.addUpdateListener(this::updateAnimatedPosition)
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                listener?.onStepCompleted(endStep)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator?.start()
    }

    private fun updateAnimatedPosition(anim: ValueAnimator) {
        if (driverMarker != null) {
            val animatedFraction = anim.animatedFraction
            // SphericalUtil.interpolate follows the great-circle path between the two points by
            // the animator's fraction.
            val target = GeoUtils.interpolate(
                startLocation.latLng(),
                endLocation?.latLng(),
                animatedFraction.toDouble()
            )
            driverMarker.setPosition(target)
        } else {
            // Listeners are removed before cancel so the end callback does not report the step
            // completed.
            anim.removeAllListeners()
            anim.cancel()
        }
    }

    private fun startRotation() {
        val t = SpringSystem.create()
        val s = t.createSpring()

        val springConfig = SpringConfig(100.0, 25.0)
        s.springConfig = springConfig
        Logger.log("Binh", "Animation rotate: ")
        s.addListener(object : SimpleSpringListener() {
            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)
                // Storing the final bearing makes the next step's turn start from it. The tag is
                // not changed while the spring runs, so each update adds to the same base.
                driverMarker?.setTag(startStep.bearingAfter.toFloat())
                if (endStep != null) {
                    startMove()
                } else if (listener != null) {
                    listener!!.onStepCompleted(startStep)
                    Logger.log("Binh", "Animation rotate endStep: ")
                }
            }

            override fun onSpringUpdate(spring: Spring) {
                if (driverMarker != null) {
                    val value = spring.getCurrentValue().toFloat()
                    var deltaHeading = rotationDelta
                    // With a base of 10 and rotationDelta -70, a spring value of 0.5 gives a
                    // heading of -25.
                    val heading = (driverMarker.getTag() as? Float ?: 0f) + value * deltaHeading

                    driverMarker.setRotation(heading)
                } else {
                    spring.setAtRest()
                }
            }

        })
        // Setting the end value starts the spring moving from 0 toward 1.
        s.endValue = 1.0
    }

    /**
     * Turns the marker toward the heading from fromLatLng to toLatLng, which SphericalUtil gives
     * in -180..180, linearly over 500 ms on the main thread. It does nothing if the marker already
     * has that rotation.
     */
    fun rotateMarkerTowards(
        marker: AnimatedMarker?,
        fromLatLng: LatLng?,
        toLatLng: LatLng?
    ) {
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val target = GeoUtils.computeHeading(
            fromLatLng,
            toLatLng
        )
            .toFloat()
        val bearingStart = marker?.getRotation() ?: 0F

        if (bearingStart == target) {
            return
        }
        val interpolator: Interpolator = LinearInterpolator()
        val duration = 500L
        handler.post(
            RotationTask(
                start,
                interpolator,
                duration,
                target,
                bearingStart,
                marker,
                handler
            )
        )
    }

    private class RotationTask(
        private val startTime: Long,
        private val interpolator: Interpolator,
        private val duration: Long,
        private val targetValue: Float,
        private val startValue: Float,
        private val marker: AnimatedMarker?,
        private val handler: Handler
    ) : Runnable {

        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - startTime
            // A linear interpolator returns the elapsed fraction itself, so t reaches 1 once 500
            // ms have passed and reposting stops.
            val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
            val rotation = t * targetValue + (1 - t) * startValue

            // A rotation below -180, such as -200, is set at half its value, -100; any other value
            // is set as is.
            marker?.setRotation(if (-rotation > 180f) rotation / 2 else rotation)

            // Post again 16ms later.
            if (t < 1) {
                handler.postDelayed(this, 16)
            }
        }
    }

}
