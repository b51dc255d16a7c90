/*
 * Message delivery states, each carrying its own int status code.
 */
package com.garrefen.library.model.chat

enum class RDReadStatus
private constructor(
  val status: Int
) {
  TYPE_SENDING(0),
  TYPE_SENT(1),
  TYPE_READ(2),
}
