// Stand-in for the Flutter embedding (io.flutter), not the real code: no Dart VM runs here.
// The channel hub between the native side and the (absent) Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or, with null, removes) the native handler of a method channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from the native side to Dart; with no Dart side, the result is told "not implemented". */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result result);
}
