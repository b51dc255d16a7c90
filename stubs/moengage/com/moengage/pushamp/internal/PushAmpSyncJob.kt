// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The scheduled job that runs the push-amp background sync.
package com.moengage.pushamp.internal

import android.app.job.JobParameters
import android.app.job.JobService
import com.moengage.core.internal.model.MoEJobParameters

class PushAmpSyncJob : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        BackgroundSyncManager.onBackgroundSync(applicationContext, MoEJobParameters(params) { meta ->
            jobFinished(meta.jobParameters, meta.needsReschedule)
        })
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
