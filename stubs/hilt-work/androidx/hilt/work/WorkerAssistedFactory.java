// Stand-in for androidx.hilt:hilt-work (not served by the registry here), not the real code: the factory
// of one worker class whose constructor takes more than the context and the parameters.
package androidx.hilt.work;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters workerParameters);
}
