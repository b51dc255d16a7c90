// Stand-in for the Flutter embedding (io.flutter), not the real code: an engine without a Dart VM; it
// holds the DartExecutor (the channels) and the plugins registered on it.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<Object> plugins = new ArrayList<>();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The plugins registered on this engine. */
    public List<Object> getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.clear();
    }
}
