// Stand-in for the Insider SDK (com.useinsider.insider), not the real code: the identifiers a user logs in with.
package com.useinsider.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderIdentifiers {
    private final Map<String, String> values = new LinkedHashMap<>();

    public InsiderIdentifiers addEmail(String email) {
        values.put("email", email);
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        values.put("phone_number", phoneNumber);
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        values.put("user_id", userId);
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
