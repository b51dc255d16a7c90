/*
 * Wraps the confirm-payment screen as composable values for navigation: the entry-taking lambda
 * exposes its AnimatedContentScope through LocalAnimatedContentScope, then renders
 * PaymentStatusScreen, which draws ConfirmPaymentScreen.
 */
package com.garrefen.user.subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import subscription.screens.ConfirmPaymentScreen

object SubscriptionComposables {
    val PaymentStatusScreen: @Composable () -> Unit = {
        ConfirmPaymentScreen()
    }
    /**
     * The back stack entry is never read; only the receiver scope is passed down.
     */
    val SubscriptionPaymentStatusScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            CompositionLocalProvider(LocalAnimatedContentScope provides this, content = PaymentStatusScreen)
        }
}
