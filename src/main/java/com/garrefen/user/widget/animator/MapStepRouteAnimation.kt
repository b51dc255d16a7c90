/*
 * Animates a driver marker through one route maneuver: it may first turn the marker to the start
 * step's bearing, then slide it from the start step's location to the end step's location, and it
 * reports completion through StepRouteListener. animate() picks the path: rotate(), which chains
 * into move() once it settles if there is an end step; move() alone; or an immediate callback. The
 * marker's tag holds the current heading as an Int. rotate() uses it as the base angle and writes
 * the step's bearing back when it settles, so the next maneuver starts from that heading. Each
 * spring runs from 0 to 1, and its value scales the change in position or angle.
 */
package com.garrefen.user.widget.animator

import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.osrm.StepManeuver
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.facebook.rebound.Spring
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import app.util.Logger

class MapStepRouteAnimation(private val mDriverMarker: Marker?, private val mStartStep: StepManeuver, private val mEndStep: StepManeuver?) {
    private var mListener: StepRouteListener? = null

    private val mStartLocation: GeoLocation
    private var mEndLocation: GeoLocation? = null
    /**
     * Signed number of degrees added to the tag heading during rotate(). Negative turns the marker
     * counterclockwise and positive turns it clockwise; animate() sets it before calling rotate().
     */
    private var mTargetRotation = 0f

    init {
        mStartLocation = mStartStep.geoLocation
        if (mEndStep != null) {
            mEndLocation = mEndStep.geoLocation
        }
    }

    private fun move() {
        val spring: Spring = SpringSystem.create().createSpring()
        val config = SpringConfig(50.0, 50.0)
        spring.springConfig = config
        Logger.log("Lorna", "Animation move: ")
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)

                // Callback
                if (mListener != null) {
                    // Passes the end step, whose location the marker has just reached.
                    mListener!!.onEndStep(mEndStep)
                    Logger.log("Lorna", "Animation move onEndStep: ")
                }
            }

            override fun onSpringUpdate(spring: Spring) {
                if (mDriverMarker != null) {
                    val value = spring.currentValue.toFloat()
                    // Linear interpolation: at value 0.5 between latitudes 10.0 and 10.2 the
                    // marker sits at 10.1. mEndLocation is non-null here because move() is only
                    // reached when mEndStep is non-null.
                    val latLng = LatLng(
                            mStartLocation!!.latitude + (mEndLocation!!.latitude - mStartLocation!!.latitude) * value,
                            mStartLocation.longitude + (mEndLocation!!.longitude - mStartLocation.longitude) * value
                    )
                    mDriverMarker?.setPosition(latLng)
                } else {
                    spring.setAtRest()
                }
            }
        })
        // Moving the end value from 0 to 1 starts the spring; the listener attached above then
        // receives values running toward 1.
        spring.endValue = 1.0
    }


    private fun rotate() {
        val spring: Spring = SpringSystem.create().createSpring()
        val config = SpringConfig(100.0, 25.0)
        spring.springConfig = config
        Logger.log("Lorna", "Animation rotate: ")
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)

                // Store the reached bearing in the marker tag
                if (mDriverMarker != null) {
                    // Stores the bearing as an Int because animate() and onSpringUpdate both cast
                    // the tag to Int; the next maneuver then starts from this heading.
                    mDriverMarker?.tag = mStartStep.bearingAfter.toInt()
                }

                // Next step
                if (mEndStep != null) {
                    // With an end step the slide follows the turn; without one the listener
                    // receives mEndStep, which is null on that branch.
                    move()
                } else if (mListener != null) {
                    // Callback
                    mListener!!.onEndStep(mEndStep)
                    Logger.log("Lorna", "Animation rotate endStep: ")
                }
            }

            override fun onSpringUpdate(spring: Spring) {
                if (mDriverMarker != null) {
                    var rotation: Float
                    val value = spring.currentValue.toFloat()
                    var tagValue = 0f
                    if (mDriverMarker!!.tag != null) {
                        // The tag is read on every update but only changes at rest, so it acts as
                        // the fixed starting heading. Example: tag 30, mTargetRotation -90 and
                        // value 0.5 give a rotation of -15.
                        tagValue = (mDriverMarker!!.tag as Int).toFloat()
                    }

                    // Distance
                    val distance = mTargetRotation

                    // New rotation
                    rotation = distance * value + tagValue
                    mDriverMarker?.setRotation(rotation)
                } else {
                    spring.setAtRest()
                }
            }
        })
        spring.endValue = 1.0
    }

    /**
     * Animate với vị trí và hướng xe
     *
     * @param listener Callback
     */
    fun animate(listener: StepRouteListener?) {
        mListener = listener

        // Check có phải bước đến nơi chưa
        if (mStartStep.type == null || mStartStep.type == "arrive") {
            // Callback
            if (mListener != null) {
                // The start step is reported at once because there is nothing to animate for an
                // arrival or an untyped step.
                mListener!!.onEndStep(mStartStep)
            }
            return
        }

        // Check xem có marker không
        if (mDriverMarker == null) {
            // Callback
            if (mListener != null) {
                mListener!!.onEndStep(mStartStep)
            }
            return
        }

        // Check góc nghiêng bao nhiêu tag 0 - 360
        var rotation = 0f

        // Check tag
        if (mDriverMarker!!.tag != null) {
            // The tag holds the last bearing written by rotate(); with no tag the heading is taken
            // as 0.
            rotation = (mDriverMarker!!.tag as Int).toFloat()
        }

        // Check tag value = angle of current step
        if (mStartStep.bearingAfter.toFloat() == rotation && mEndStep != null) {
            // Run animation position
            move()
        } else if (mStartStep.bearingAfter.toFloat() != rotation && (mStartStep.modifier != null && (mStartStep.modifier == "left" || mStartStep.modifier == "right") || mStartStep.type == "depart")) {
            // Tính toán góc rẽ
            // Run animation rotate
            if (mStartStep.modifier != null && mStartStep.modifier == "left") {
                // A left turn yields a zero or negative delta; a bearing above the heading is
                // shifted down by 360. Example: heading 30 and bearing 300 give 300 - 360 - 30 =
                // -90.
                if (mStartStep.bearingAfter > rotation) {
                    mTargetRotation = (0 - rotation + (mStartStep.bearingAfter - 360)).toFloat()
                } else {
                    mTargetRotation = (mStartStep.bearingAfter - rotation).toFloat()
                }
            } else if (mStartStep.modifier != null && mStartStep.modifier == "right") {
                // Right turns mirror this with a positive delta: heading 300 and bearing 30 give
                // 360 - 300 + 30 = 90.
                if (mStartStep.bearingAfter < rotation) {
                    mTargetRotation = (360 - rotation + mStartStep.bearingAfter).toFloat()
                } else {
                    mTargetRotation = (mStartStep.bearingAfter - rotation).toFloat()
                }
            } else if (mStartStep.modifier?.contains("uturn") == true) {
                // A U-turn adds a fixed half circle and starts rotate() immediately.
                mTargetRotation = 180f
                rotate()
                return
            } else {
                // Calculate differenceAngle between angle1 and angle2.
                mTargetRotation = (mStartStep.bearingAfter - rotation).toFloat()
                // If mTargetRotation > 180° or < -180°, we can find simpler solution.
                if (mTargetRotation < 0) {
                    if (mTargetRotation < -180) {
                        // Example: heading 350 and bearing 10 give -340, and adding 360 gives a
                        // 20-degree clockwise turn.
                        mTargetRotation += 360f
                    }
                } else {
                    if (mTargetRotation > 180) {
                        // Example: heading 10 and bearing 350 give 340, which becomes 350 - 360 -
                        // 10 = -20.
                        mTargetRotation = (0 - rotation + (mStartStep.bearingAfter - 360)).toFloat()
                    }
                }
            }
            rotate()
        } else {
            // This branch covers a matching heading with no end step, or a step that is neither a
            // left or right turn nor a departure. It slides if there is somewhere to go and
            // otherwise reports the start step.
            if (mEndStep != null) {
                // Run animation position
                move()
            } else {
                // Callback
                if (mListener != null) {
                    mListener!!.onEndStep(mStartStep)
                }
            }
        }
    }

    /**
     * Receives the step the animation ended on; the step is null when rotate() finishes with no
     * end step.
     */
    interface StepRouteListener {
        fun onEndStep(step: StepManeuver?)
    }
}
