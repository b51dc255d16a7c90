// Stand-in for the Flutter embedding (io.flutter), not the real code: the FragmentActivity flavour of
// FlutterActivity (an engine handed to configureFlutterEngine, a plain view in place of Flutter's UI).
package io.flutter.embedding.android;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = FlutterHost.start(this, getInitialRoute());
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The Dart route the module opens on: the intent's "route" extra, else "/". */
    public String getInitialRoute() {
        String route = getIntent() != null ? getIntent().getStringExtra("route") : null;
        return route != null ? route : "/";
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) flutterEngine.destroy();
        super.onDestroy();
    }
}
