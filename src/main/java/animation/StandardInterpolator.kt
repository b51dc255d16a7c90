package animation

import android.view.animation.PathInterpolator

/** The standard easing curve (quick start, gentle settle) the sign-in screen's button animations use. */
class StandardInterpolator : PathInterpolator(0.2f, 0f, 0f, 1f)
