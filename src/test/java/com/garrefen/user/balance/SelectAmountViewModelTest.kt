package com.garrefen.user.balance

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The top-up screen's amount rules (suggested amounts from the digits typed, minimum amount). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectAmountViewModelTest {

    @Test
    fun suggestionsScaleTheTypedDigitsAndSmallAmountsAreFlagged() {
        val viewModel = SelectAmountViewModel()
        assertEquals(Triple(200000.0, 500000.0, 1000000.0), viewModel.suggestions.value)

        viewModel.selectAmount(25.0)
        assertEquals(Triple(250000.0, 2500000.0, 25000000.0), viewModel.suggestions.value)
        assertEquals(true, viewModel.isBelowThreshold.value)
        assertEquals(false, viewModel.isAboveThreshold.value)

        viewModel.selectAmount(1234567.0)
        assertEquals(Triple(123456.0, 1234567.0, 12345670.0), viewModel.suggestions.value)
        assertEquals(false, viewModel.isBelowThreshold.value)
        assertEquals(true, viewModel.isAboveThreshold.value)

        // Clearing the amount brings back the default suggestions.
        viewModel.selectAmount(0.0)
        assertEquals(Triple(200000.0, 500000.0, 1000000.0), viewModel.suggestions.value)
        assertEquals(false, viewModel.isAboveThreshold.value)
    }
}
