// Stand-in for Firebase Authentication (com.google.firebase.auth), not the real code: what a user signs in with.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
