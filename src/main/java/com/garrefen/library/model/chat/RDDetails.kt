/*
 * Thread details mapped to Firestore, with the creation date and creator id stored under
 * hyphenated keys.
 */
package com.garrefen.library.model.chat

import androidx.annotation.Keep

import com.google.firebase.firestore.PropertyName

@Keep
class RDDetails(
  @PropertyName("creation-date") @get:PropertyName("creation-date")
  var creationDate: Double,
  @PropertyName("creator-firebase-id") @get:PropertyName("creator-firebase-id")
  var creatorFirebaseId: String
)
