// Stand-in for Google App Indexing (com.google.android.gms.appindexing), not the real code: an action a
// user takes on a page of the app (type, title, web and app links).
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    final String type;
    final String name;
    final Uri webUrl;
    final Uri appUri;

    private Action(String type, String name, Uri webUrl, Uri appUri) {
        this.type = type;
        this.name = name;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action(type, name, webUrl, appUri);
    }

    @Override
    public String toString() {
        return type + " \"" + name + "\" " + webUrl + " " + appUri;
    }
}
