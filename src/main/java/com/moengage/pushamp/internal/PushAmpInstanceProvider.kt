/*
 * Keeps one Push Amp controller and one repository per SDK instance id and creates each on first
 * request. Both getters first read the map without locking. On a miss they lock on the class,
 * check again, and create the object only if it is still absent, so concurrent first calls share
 * one object. The repository combines a local store built with the core data accessor and a remote
 * store for the instance.
 */
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushamp.internal.repository.PushAmpRepository
import com.moengage.pushamp.internal.repository.local.LocalRepositoryImpl
import com.moengage.pushamp.internal.repository.remote.RemoteRepositoryImpl

object PushAmpInstanceProvider {
    /**
     * Entries are never removed from either map here, so a cached repository keeps the Context it
     * was first created with.
     */
    private val repositoryCache: MutableMap<String, PushAmpRepository> = LinkedHashMap()

    private val controllers: MutableMap<String, PushAmpController> = LinkedHashMap()

    fun getControllerForInstance(sdkInstance: SdkInstance): PushAmpController {
        return controllers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(PushAmpInstanceProvider::class.java) {
                (controllers[sdkInstance.instanceMeta.instanceId]
                    ?: PushAmpController(sdkInstance)).also {
                    controllers[sdkInstance.instanceMeta.instanceId] = it
                }
            }
    }

    fun getRepositoryForInstance(
        context: Context,
        sdkInstance: SdkInstance
    ): PushAmpRepository {
        return repositoryCache[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(PushAmpInstanceProvider::class.java) {
                (repositoryCache[sdkInstance.instanceMeta.instanceId]
                    ?: PushAmpRepository(
                        LocalRepositoryImpl(
                            context,
                            CoreInternalHelper.getDataAccessor(
                                context,
                                sdkInstance
                            ), sdkInstance
                        ),
                        RemoteRepositoryImpl(sdkInstance),
                        sdkInstance
                    )).also {
                    repositoryCache[sdkInstance.instanceMeta.instanceId] = it
                }
            }
    }
}
