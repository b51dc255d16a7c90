package interpolator

import android.view.animation.PathInterpolator

/** A smooth ease-in-out curve for the register button sliding back into place. */
class SmoothInterpolator : PathInterpolator(0.4f, 0f, 0.2f, 1f)
