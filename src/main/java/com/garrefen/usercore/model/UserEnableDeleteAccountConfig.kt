/*
 * Holds a nullable enable flag and a nullable list of user strings.
 */
package com.garrefen.usercore.model

class UserEnableDeleteAccountConfig(val enable : Boolean? = null, val users: List<String>? = null)
