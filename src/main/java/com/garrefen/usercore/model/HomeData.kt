/*
 * Open class with no members, so other classes can extend it.
 */
package com.garrefen.usercore.model

open class HomeData
