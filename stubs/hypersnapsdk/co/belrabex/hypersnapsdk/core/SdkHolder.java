// Stand-in for the document-capture SDK's singleton (not in the tree): its error reporter and review-screen
// tracker write to the log.
package co.belrabex.hypersnapsdk.core;

import android.util.Log;

public class SdkHolder {
    private static final String TAG = "SdkHolder";
    private static final SdkHolder INSTANCE = new SdkHolder();

    public static SdkHolder getInstance() {
        return INSTANCE;
    }

    public ErrorReporter getErrorReporter() {
        return new ErrorReporter();
    }

    public ReviewScreenTracker getReviewScreenTracker() {
        return new ReviewScreenTracker();
    }

    public static class ErrorReporter {
        public void reportError(Throwable error) {
            Log.e(TAG, "error", error);
        }
    }

    public static class ReviewScreenTracker {
        public void onReviewScreenShown() {
            Log.i(TAG, "review screen shown");
        }

        public void onRetakeClicked() {
            Log.i(TAG, "retake clicked");
        }
    }
}
