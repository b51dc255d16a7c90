/*
 * Slides the bottom navigation bar in or out over 200 ms for each visibility value collected from
 * a flow.
 */
package com.garrefen.user

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.Visibility

class AnimationStateHandler(private val activity: ClientMainActivity) : FlowCollector<Visibility> {
    override suspend fun emit(value: Visibility) {
        val binding = activity.viewBinding
        when (value) {
            Visibility.Visible -> {
                // show the view
                binding.bottomNav.clearAnimation();
                binding.bottomNav.animate().translationY(0f)
                    .setDuration(200)
            }

            Visibility.Gone -> {
                // hide the view
                binding.bottomNav.clearAnimation();
                // Shifting down by the bar's measured height hides it below its resting spot;
                // before layout that height is 0, so the bar stays where it is.
                binding.bottomNav.animate().translationY(binding.bottomNav.height.toFloat())
                    .setDuration(200);
            }

        }
    }
}
