/*
 * Request body sending a list of StopPointBody entries as "path".
 */
package com.garrefen.usercore.api.request

data class AddStopPointBody(
    val path: List<StopPointBody>
)
