// Stand-in for the Flutter embedding (io.flutter), not the real code: no Dart code runs. It keeps the
// native handlers of each channel; callFromDart lets a test play the Dart side, and what the native side
// sends to Dart is kept in sentToDart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** Calls the native side made to Dart, as "channel/method". */
    public final List<String> sentToDart = new ArrayList<>();

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        sentToDart.add(channel + "/" + call.method);
        if (result != null) result.notImplemented();
    }

    /** Delivers a call as if Dart had made it; false when no native handler listens on the channel. */
    public boolean callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMethodCall(call, result);
        return true;
    }
}
