// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real code. No sign-in service
// is reached: nobody is signed in: phone numbers can't be verified, unless a test's own call
// (PhoneAuthProvider.addTestPhoneNumber) registers a number, its SMS code and the user it signs in.
// Task listeners run on the main looper (play-services-tasks).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private String languageCode;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = credential instanceof PhoneAuthCredential
                ? PhoneAuthProvider.userFor((PhoneAuthCredential) credential) : null;
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        return Tasks.forResult(() -> user);
    }
}
