// Stand-in for the bank eKYC SDK's error reader: turns a server error body {"code": .., "message": ..} into the
// text its screens show.
package com.zentatix.ekyc.android.ekycrequest;

import android.content.Context;
import android.widget.Toast;

import com.zentatix.ekyc.android.R;

import org.json.JSONObject;

public class EKycErrorHandling {

    /** The server's message for this error, or "" when it gives none. */
    public static String getErrorMessage(String code, JSONObject body) {
        if (body == null) return "";
        String message = body.optString("message", "");
        return message.trim().isEmpty() ? "" : message;
    }

    /** Reads an error body; unreadable or empty ones give the generic text. With showToast the text is also toasted. */
    public static String processErrorBody(Context context, String errorBody, boolean showToast) {
        String message = "";
        try {
            JSONObject json = new JSONObject(errorBody);
            message = getErrorMessage(json.optString("code", ""), json);
        } catch (Exception ignored) {
        }
        if (message.isEmpty() && context != null) message = context.getString(R.string.ekyc_something_went_wrong);
        if (showToast && context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return message;
    }
}
