// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not the real code. There is no
// config server here: values are the defaults the app sets, a fetch completes with nothing new, and
// activate reports that nothing changed. Task listeners run on the main looper (play-services-tasks).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Each default is kept as text, as the real library keeps it (a byte array as its characters). */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
            }
        }
        return Tasks.forResult(null);
    }

    /** No server answers: the fetch completes and brings no values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so activating changes nothing: false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String v = defaults.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim().toLowerCase(Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
