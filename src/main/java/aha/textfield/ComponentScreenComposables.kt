/*
 * Holds composable lambdas as values so they can be handed over as content slots. ThemeSlot wraps
 * SurfaceSlot, which wraps BodySlot, so invoking ThemeSlot renders ComponentShowcase.body() inside
 * a full-size surface under MaterialTheme.
 */
package aha.textfield

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garrefen.library.R

internal object ComponentScreenComposables {

    val BodySlot: @Composable () -> Unit = {
        ComponentShowcase.body()
    }

    /**
     * The surface fills all available space and takes its background colour from the enclosing
     * MaterialTheme, which ThemeSlot supplies.
     */
    val SurfaceSlot: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
            content = BodySlot
        )
    }

    val ThemeSlot: @Composable () -> Unit = {
        MaterialTheme(content = SurfaceSlot)
    }

    /**
     * Each of the three navigation bar callbacks gets its own logging action object.
     */
    val NavigationBarSlot: @Composable () -> Unit = {
        navigationBar(
            title = "Component screen",
            navIcon = R.drawable.ic_close_new,
            trailingIcon = R.drawable.ic_close_new,
            onNavIconClick = NavigationBarFirstIconClickAction,
            onTrailingClick = NavigationBarSecondIconClickAction,
            onActionClick = NavigationBarThirdIconClickAction
        )
    }

    val ScreenBodySlot: @Composable () -> Unit = {
        ComponentShowcase.body()
    }
}
