// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), not the real code: the
// connection is handed back as it is, and its URL is written to the log.
package com.google.firebase.perf.network;

import android.util.Log;
import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        if (connection instanceof URLConnection) {
            Log.d("FirebasePerf", "request " + ((URLConnection) connection).getURL());
        }
        return connection;
    }
}
