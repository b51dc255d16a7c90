/*
 * Wraps overridePendingTransition with fixed pairs of animation resources, the first for the
 * incoming screen and the second for the outgoing one; call each right after startActivity or
 * finish for it to take effect.
 */
package app.extensions

import androidx.appcompat.app.AppCompatActivity
import com.garrefen.library.R

fun AppCompatActivity.applyEnterCoverTransition() {
    overridePendingTransition(R.anim.enter_transition_cover, R.anim.transition_nothing)
}

fun AppCompatActivity.applyExitCoverTransition() {
    overridePendingTransition(R.anim.transition_nothing, R.anim.enter_transition_cover_out)
}

fun AppCompatActivity.applySlideOutTransition() {
    overridePendingTransition(R.anim.enter_transition_slide_out, R.anim.exit_transition_slide_out)
}

fun AppCompatActivity.applyPushTransition() {
    overridePendingTransition(R.anim.enter_transition_push, R.anim.exit_transition_push)
}
