/*
 * A no-argument function object that ends the whole process with exit status 0 when invoked.
 */
package com.garrefen.user

import kotlin.system.exitProcess

object ExitAction : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
