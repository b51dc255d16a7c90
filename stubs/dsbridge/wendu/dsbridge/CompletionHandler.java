// Stand-in for DSBridge (wendu.dsbridge), not the real code: how a native method answers a JavaScript
// call made through the bridge.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
