package la

import com.google.ar.core.Plane

/** The area of the plane's bounding rectangle, in square metres. */
val Plane.area: Float
    get() = extentX * extentZ
