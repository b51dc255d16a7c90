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
        flutterEngine = FlutterHost.start(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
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
