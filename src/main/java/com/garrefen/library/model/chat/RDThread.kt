/*
 * A chat thread mapped to Firestore: participants keyed by map key, plus details, under
 * capitalized keys.
 */
package com.garrefen.library.model.chat

import androidx.annotation.Keep

import com.google.firebase.firestore.PropertyName

@Keep
class RDThread(
  @get:PropertyName("Users") @set:PropertyName("Users")
  var users: Map<String, RDUserInThread>,
  @get:PropertyName("Details") @set:PropertyName("Details")
  var details: RDDetails
)
