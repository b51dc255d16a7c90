/*
 * Chat message kinds whose int codes do not follow declaration order.
 */
package com.garrefen.library.model.chat

enum class RDChatType
constructor(
  val type: Int
) {
  TYPE_TEXT(0),
  TYPE_IMAGE(2),
  TYPE_LOCATION(1),
  TYPE_TEXT_FRIEND(3),
  TYPE_IMAGE_FRIEND(5),
  TYPE_LOCATION_FRIEND(4),
}
