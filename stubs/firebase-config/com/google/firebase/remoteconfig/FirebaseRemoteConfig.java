// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not the real code. Its config server is
// the settings file beside it, stubs/firebase-config/remote-config.properties (on the class path): the values the
// project publishes. As with the real library, a fetch brings them, activate applies them, and until then (or for
// a key nothing published) a value is the default the app set, else empty. There is one per app (its Application), as
// the real library keeps its activated values in the app's own files (a new install has none). Task listeners run on
// the main looper (play-services-tasks).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    /** The app (android.app.Application) whose values these are. */
    private final Object app;
    /** What the config server serves: the published settings file. */
    private final Map<String, String> published = read("remote-config.properties");
    private final Map<String, String> defaults = new HashMap<>();
    /** The values the last fetch brought, until activated. */
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Object app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Object app = currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Map<String, String> read(String name) {
        Map<String, String> values = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) return values;
            Properties file = new Properties();
            file.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String key : file.stringPropertyNames()) values.put(key, file.getProperty(key));
        } catch (IOException e) {
            // an unreadable file is a server that publishes nothing
        }
        return values;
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

    /** The server answers with the values it publishes; they wait for activate. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            fetched = new HashMap<>(published);
        }
        return Tasks.forResult(null);
    }

    /** Applies the fetched values: true if they changed what the app reads, false if nothing was fetched or changed. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) return Tasks.forResult(false);
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            fetched = null;
            return Tasks.forResult(changed);
        }
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        if (v == null) v = defaults.get(key);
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
