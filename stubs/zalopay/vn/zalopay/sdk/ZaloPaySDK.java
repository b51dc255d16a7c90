// Stand-in for the ZaloPay SDK (vn.zalopay.sdk), not the real code. The ZaloPay app can't be handed a
// payment here, so payOrder answers "payment app not found" (unpaid), unless a test's own call
// (setNextResultForTest) says how the next payment ends. Listeners are called on the main looper.
package vn.zalopay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import vn.zalopay.sdk.listeners.PayOrderListener;

public class ZaloPaySDK {
    private static final ZaloPaySDK INSTANCE = new ZaloPaySDK();
    private static String nextTransactionId;
    private static boolean nextCanceled;
    private int appId;
    private Environment environment;

    public static void init(int appId, Environment environment) {
        INSTANCE.appId = appId;
        INSTANCE.environment = environment;
    }

    public static ZaloPaySDK getInstance() {
        return INSTANCE;
    }

    /**
     * For tests: the next payOrder succeeds with this transaction id, or, when canceled is set, is
     * canceled by the user. A null id and no cancel bring back the default (app not found).
     */
    public static void setNextResultForTest(String transactionId, boolean canceled) {
        nextTransactionId = transactionId;
        nextCanceled = canceled;
    }

    public void payOrder(Activity activity, String zpTransToken, String redirectUri, PayOrderListener listener) {
        final String transactionId = nextTransactionId;
        final boolean canceled = nextCanceled;
        nextTransactionId = null;
        nextCanceled = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zpTransToken == null || appId == 0) {
                listener.onPaymentError(ZaloPayError.UNKNOWN, zpTransToken, "");
            } else if (canceled) {
                listener.onPaymentCanceled(zpTransToken, "");
            } else if (transactionId != null) {
                listener.onPaymentSucceeded(transactionId, zpTransToken, "");
            } else {
                listener.onPaymentError(ZaloPayError.PAYMENT_APP_NOT_FOUND, zpTransToken, "");
            }
        });
    }

    /** The ZaloPay app's answer comes back through this intent; with no app, there is none to read. */
    public void onResult(Intent intent) {
    }
}
