// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. An SDK instance (one per MoEngage account) with its settings, log and task queue.
package com.moengage.core.internal.model

import android.app.job.JobParameters
import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.logger.Logger

class InstanceMeta(val instanceId: String)

class PushConfig(val pushAmpSyncInterval: Long)

class ModuleStatus(val isPushAmpEnabled: Boolean)

class RemoteConfig(val pushConfig: PushConfig, val moduleStatus: ModuleStatus)

class SdkInstance(val instanceMeta: InstanceMeta, val remoteConfig: RemoteConfig) {
    val logger = Logger("MoEngage_" + instanceMeta.instanceId)
    val taskHandler = TaskHandler()
}

/** A scheduled job's parameters and whether it must run again. */
class JobMeta(val jobParameters: JobParameters, val needsReschedule: Boolean)

fun interface OnJobCompleteListener {
    fun jobComplete(jobMeta: JobMeta)
}

class MoEJobParameters(val jobParameters: JobParameters, val jobCompleteListener: OnJobCompleteListener)
