// Stand-in for the document-capture SDK's analytics event (not in the tree): a name and its properties.
package co.belrabex.hypersnapsdk.analytics.mixpanel;

import com.google.gson.JsonObject;

public class MixPanelEvent {
    private final String event;
    private final JsonObject properties;

    public MixPanelEvent(String eventName, JsonObject properties) {
        this.event = eventName;
        this.properties = properties;
    }

    public String getEventName() { return event; }

    public JsonObject getProperties() { return properties; }
}
