// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real code. No SMS can be sent:
// verifying a number fails, unless a test's own call registered the number (addTestPhoneNumber); then the
// code is "sent" (onCodeSent with a verification id) and that SMS code signs in the registered user.
// Callbacks run on the main looper.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, String[]> testNumbers = new HashMap<>();  // number -> {code, uid, idToken}
    private static final Map<String, String> sentCodes = new HashMap<>();      // verification id -> number
    private static int nextVerification;

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** For tests: the number (as given to verifyPhoneNumber) accepts smsCode and signs in uid with idToken. */
    public static synchronized void addTestPhoneNumber(String phoneNumber, String smsCode, String uid, String idToken) {
        testNumbers.put(phoneNumber, new String[]{smsCode, uid, idToken});
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static synchronized FirebaseUser userFor(PhoneAuthCredential credential) {
        String number = sentCodes.get(credential.verificationId);
        String[] entry = number == null ? null : testNumbers.get(number);
        if (entry == null || !entry[0].equals(credential.smsCode)) return null;
        return new FirebaseUser(entry[1], number, entry[2]);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        final String verificationId;
        synchronized (PhoneAuthProvider.class) {
            if (testNumbers.containsKey(phoneNumber)) {
                verificationId = "verification-" + (++nextVerification);
                sentCodes.put(verificationId, phoneNumber);
            } else {
                verificationId = null;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (verificationId != null) {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(new FirebaseException("Phone verification is not available for " + phoneNumber));
            }
        });
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
