// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The SDK instances, one per initialised account: none here.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {
    private val instances = LinkedHashMap<String, SdkInstance>()

    @JvmStatic
    fun getAllInstances(): Map<String, SdkInstance> = synchronized(instances) { LinkedHashMap(instances) }
}

/** Where an instance keeps its data (the app's shared preferences for that account). */
class DataAccessor(val preferences: android.content.SharedPreferences)

object CoreInternalHelper {
    @JvmStatic
    fun getDataAccessor(context: Context, sdkInstance: SdkInstance): DataAccessor =
        DataAccessor(context.getSharedPreferences("moengage_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE))
}
