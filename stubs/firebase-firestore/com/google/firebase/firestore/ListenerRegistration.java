// Stand-in for Cloud Firestore (com.google.firebase.firestore), not the real code: a snapshot listener
// that can be removed.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
