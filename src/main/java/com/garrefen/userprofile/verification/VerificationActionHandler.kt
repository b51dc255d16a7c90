package com.garrefen.userprofile.verification

/**
 * Lets verification steps ask their host to run a numbered action, with optional data.
 */
interface VerificationActionHandler {
    fun performAction(action: Int, data: Any? = null)
}
