/*
 * A chat message mapped to and from Firestore; the no-argument constructor lets Firestore create
 * the object before it sets the fields.
 */
package com.garrefen.library.model.chat

import androidx.annotation.Keep

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.Exclude

@Keep
class RDChatMessage(
  @PropertyName("date")
  var date: Double,
  @PropertyName("payload")
  var payload: String,
  @PropertyName("type")
  var type: Int = 0,
  @PropertyName("user-firebase-id")
  @get:PropertyName("user-firebase-id")
  var userFirebaseId: String,
  @PropertyName("read")
  var read: Map<String, Int>
) {
  constructor() : this(0.0, "", 0, "", emptyMap())

  /**
   * Left out of Firestore writes; stays null until it is set.
   */
  @get:Exclude
  var id: String? = null
}
