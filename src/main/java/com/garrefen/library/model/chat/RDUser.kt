/*
 * A user's presence in chat, mapped to Firestore: last-online time, online flag, current thread
 * and messaging token. The online flag defaults to false.
 */
package com.garrefen.library.model.chat

import androidx.annotation.Keep

import com.google.firebase.firestore.PropertyName

@Keep
class RDUser(@get:PropertyName("last-online") @set:PropertyName("last-online")
             var lastOnline: Double,
             @PropertyName("online") @set:PropertyName("online")
             var online: Boolean = false,
             @get:PropertyName("online-thread") @set:PropertyName("online-thread")
             var onlineThread: String?,
             @get:PropertyName("fcm-token") @set:PropertyName("fcm-token")
             var fcmToken: String?)
