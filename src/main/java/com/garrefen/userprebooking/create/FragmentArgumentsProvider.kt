package com.garrefen.userprebooking.create

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Produces the arguments passed to the [fragment].
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Fails fast when no arguments were set instead of returning a null bundle.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
