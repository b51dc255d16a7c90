/*
 * Runs Push Amp background syncs and reschedules them through the Android JobScheduler.
 * onBackgroundSync hands the work to the shared executor. There, syncCampaigns runs one controller
 * sync per SDK instance and blocks until they finish. Then scheduleBackgroundSync queues the next
 * run, and only after that is the job reported complete. Scheduling is skipped unless some
 * instance is enabled and some has Push Amp on, and it uses the largest interval configured across
 * instances.
 */
package com.moengage.pushamp.internal

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.math.max

internal object BackgroundSyncManager {

    /**
     * A fixed job id means scheduling again with the same id replaces the pending job rather than
     * adding another.
     */
    private const val JOB_ID = 20002

    private val tag = "PushAmp_4.1.1_BackgroundSyncManager"

    private val lock = Any()

    fun onBackgroundSync(context: Context, jobParameters: MoEJobParameters) {
        val runnable = Runnable {
            syncCampaigns(context)
            scheduleBackgroundSync(context)
            jobParameters.jobCompleteListener.jobComplete(
                JobMeta(
                    jobParameters.jobParameters,
                    false
                )
            )
        }
        GlobalResources.executor.submit(runnable)
    }

    fun scheduleBackgroundSync(context: Context) {
        // The lock serialises calls from the job thread and from the app-background listener, so
        // their schedule calls do not interleave.
        synchronized(lock) {
            try {
                val sdkInstances = SdkInstanceManager.getAllInstances()

                if (!isFeatureEnabledForAnyInstance(context, sdkInstances)) {
                    return
                }
                val syncInterval = getBackgroundSyncInterval(sdkInstances)

                scheduleSyncJob(context, syncInterval)
            } catch (e: Exception) {
                Logger.print(
                    1,
                    e
                ) { "$tag scheduleBackgroundSync() : " }
            }
        }
    }

    private fun syncCampaigns(context: Context) {
        val sdkInstances = SdkInstanceManager.getAllInstances()
        // The pool has at least five threads and at least one per instance, so every instance's
        // sync can start at once.
        val service = Executors.newFixedThreadPool(max(sdkInstances.size, 5))
        // The latch counts one per instance; with no instances it starts at zero and await returns
        // immediately.
        val latch = CountDownLatch(sdkInstances.size)
        sdkInstances.values.forEach { sdkInstance ->
            service.submit {
                val pushAmpController = PushAmpInstanceProvider.getControllerForInstance(sdkInstance)
                pushAmpController.onBackgroundSync(context)
                latch.countDown()
            }
        }
        // wait until every instance has finished syncing
        latch.await()
        service.shutdown()
    }

    private fun scheduleSyncJob(context: Context, syncInterval: Long) {
        Logger.print { "$tag scheduleSyncJob() : " }
        val componentName = ComponentName(context, PushAmpSyncJob::class.java)
        // With a 15-minute interval (900000 ms), the job may start after 900000 ms and must run by
        // 4500000 ms, one hour past the latency.
        val syncJob = JobInfo.Builder(JOB_ID, componentName)
            .setOverrideDeadline(syncInterval + 3600000L)
            .setMinimumLatency(syncInterval)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

        // JobScheduler only allows a job to persist across reboots when the boot-completed
        // permission is held, so persistence is requested only in that case.
        if (CoreUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
            syncJob.setPersisted(true)
        }
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val result = jobScheduler.schedule(syncJob.build())
        Logger.print { "$tag scheduleSyncJob() : Schedule Result $result" }
    }
}
