// Stand-in for the Flutter embedding (io.flutter), not the real code: what FlutterActivity and
// FlutterFragmentActivity share. The Flutter UI can't be drawn here; the screen is a plain view that says so.
package io.flutter.embedding.android;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;
import io.flutter.embedding.engine.FlutterEngine;

final class FlutterHost {
    private FlutterHost() {
    }

    static FlutterEngine start(Activity activity) {
        return start(activity, "/");
    }

    static FlutterEngine start(Activity activity, String initialRoute) {
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText("Flutter module " + initialRoute);
        activity.setContentView(view);
        return new FlutterEngine(activity);
    }
}
