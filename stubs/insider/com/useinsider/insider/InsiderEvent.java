// Stand-in for the Insider SDK (com.useinsider.insider), not the real code: an event whose parameters
// are gathered and, on build(), written to the log.
package com.useinsider.insider;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderEvent {
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameters(Map<String, ?> values) {
        if (values != null) parameters.putAll(values);
        return this;
    }

    public void build() {
        Log.i(Insider.TAG, "event " + name + " " + parameters);
    }
}
