// Stand-in for the Insider SDK (com.useinsider.insider), not the real code: the marketing service is not
// reached; events and the user's attributes are written to the log, and the current user is kept in memory.
package com.useinsider.insider;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import com.google.firebase.messaging.RemoteMessage;

public enum Insider {
    Instance;

    static final String TAG = "Insider";
    private final InsiderUser currentUser = new InsiderUser();
    private String partnerName;

    public void init(Application application, String partnerName) {
        this.partnerName = partnerName;
        Log.i(TAG, "init partner=" + partnerName);
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    /** A push that Insider sent would be shown by Insider; here it is only logged. */
    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
        Log.i(TAG, "push " + (remoteMessage == null ? null : remoteMessage.getData()));
    }
}
