// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Small helpers of the SDK core.
package com.moengage.core.internal.utils

import android.content.Context
import android.content.pm.PackageManager
import com.moengage.core.internal.model.SdkInstance

fun currentMillis(): Long = System.currentTimeMillis()

object CoreUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** True when any instance may work: here, any instance at all (none is ever disabled). */
    @JvmStatic
    fun isAnyInstanceEnabled(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean = sdkInstances.isNotEmpty()
}

object MoEUtils {
    @JvmStatic
    fun isEmptyString(value: String?): Boolean = value == null || value.trim().isEmpty()
}
