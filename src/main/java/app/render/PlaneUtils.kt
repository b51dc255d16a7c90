/*
 * Gives the camera's signed distance from a plane: its offset from the plane origin dotted with
 * the plane's local Y axis in world space, positive on that axis's side.
 */
package app.render

import com.google.ar.core.Pose

object PlaneUtils {
    fun distanceFromPlane(planePose: Pose, cameraPose: Pose): Float {
        val normal = FloatArray(3)
        val cameraX = cameraPose.tx()
        val cameraY = cameraPose.ty()
        val cameraZ = cameraPose.tz()
        planePose.getTransformedAxis(1, 1.0f, normal, 0)
        return ((cameraX - planePose.tx()) * normal[0]
                + (cameraY - planePose.ty()) * normal[1]
                + (cameraZ - planePose.tz()) * normal[2])
    }
}
