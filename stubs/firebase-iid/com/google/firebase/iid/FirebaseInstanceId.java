// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), not the real code: the app's
// instance id and push token as Google Play services would hand them out, made here (this host has no
// Play services). The id is random and kept in the app's preferences; a token is issued for it on first
// request, kept until deleted, and each new one is handed to the listeners (Firebase Messaging, which
// passes it on to the app's messaging service).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInstanceId implements FirebaseInstanceIdInternal {
    private final SharedPreferences prefs;
    private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

    FirebaseInstanceId(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getId() {
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    @Override
    public String getToken() {
        String token;
        synchronized (this) {
            token = prefs.getString("token", null);
            if (token != null) return token;
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        for (NewTokenListener listener : listeners) listener.onNewToken(token);
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        prefs.edit().remove("token").apply();
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }
}
