// Stand-in for the Insider SDK (com.useinsider.insider), not the real code: the current user's name,
// attributes and identifiers, kept in memory and logged.
package com.useinsider.insider;

import android.util.Log;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderUser {
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private InsiderIdentifiers identifiers;

    InsiderUser() {
    }

    public InsiderUser setName(String name) {
        attributes.put("name", name);
        return this;
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public InsiderUser setCustomAttributeWithArray(String key, String[] values) {
        attributes.put(key, values == null ? null : Arrays.asList(values));
        return this;
    }

    public InsiderUser setSurname(String surname) {
        attributes.put("surname", surname);
        return this;
    }

    public InsiderUser setEmail(String email) {
        attributes.put("email", email);
        return this;
    }

    public InsiderUser setPhoneNumber(String phoneNumber) {
        attributes.put("phone_number", phoneNumber);
        return this;
    }

    public InsiderUser setFacebookID(String facebookId) {
        attributes.put("facebook_id", facebookId);
        return this;
    }

    public InsiderUser setLanguage(String language) {
        attributes.put("language", language);
        return this;
    }

    public InsiderUser setEmailOptin(boolean optin) {
        attributes.put("email_optin", optin);
        return this;
    }

    public InsiderUser setLocationOptin(boolean optin) {
        attributes.put("location_optin", optin);
        return this;
    }

    public void login(InsiderIdentifiers identifiers) {
        this.identifiers = identifiers;
        Log.i(Insider.TAG, "login " + identifiers + " " + attributes);
    }

    public void logout() {
        identifiers = null;
        attributes.clear();
        Log.i(Insider.TAG, "logout");
    }

}
