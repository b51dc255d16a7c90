/*
 * One participant's entry in a thread, holding only a platform string.
 */
package com.garrefen.library.model.chat

import androidx.annotation.Keep

@Keep
class RDUserInThread(var platform: String)
