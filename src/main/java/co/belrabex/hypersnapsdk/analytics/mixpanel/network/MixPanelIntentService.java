/*
 * Queues analytics events and posts them one at a time through a JobIntentService. trackEvent adds
 * each event to a static queue and, when the network is up, drains the whole queue into work
 * items. onHandleWork rebuilds each event from its Intent and posts it with the Mixpanel API, and
 * an event that fails or is refused goes back into the queue. onDestroy re-adds an event still
 * pending, then drops the static queue so the next trackEvent recreates it.
 */
package co.belrabex.hypersnapsdk.analytics.mixpanel.network;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import co.belrabex.hypersnapsdk.analytics.mixpanel.MixPanelApi;
import co.belrabex.hypersnapsdk.analytics.mixpanel.MixPanelEvent;
import co.belrabex.hypersnapsdk.analytics.mixpanel.MixPanelResponse;



import co.belrabex.hypersnapsdk.core.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * A {@link JobIntentService} subclass that sends queued Mixpanel events.
 * Events that fail to send are put back into the queue.
 */
public class MixPanelIntentService extends JobIntentService {

    private MixPanelApi api;
    /**
     * Shared by the static entry point and the service instances; null until the first trackEvent,
     * and again after onDestroy.
     */
    private static MixPanelEventQueue queue;
    private static boolean flushing;
    /**
     * The event being posted, which postEvent and onDestroy put back in the queue if it did not go
     * through.
     */
    private MixPanelEvent pendingEvent;

    private static Intent buildIntent(Context context, MixPanelEvent event) {
        Objects.toString(event);
        Intent i = new Intent(context, MixPanelIntentService.class);
        // The event travels as its name plus its properties as a JSON string, which onHandleWork
        // parses back.
        i.putExtra("eventName", event.getEventName());
        i.putExtra("eventProps", event.getProperties().toString());
        return i;
    }

    public static void trackEvent(Context context, String eventName, JSONObject eventProperties) {
        eventProperties.toString();
        if (queue == null) {
            try {
                // If the queue cannot be created, the event is dropped.
                queue = new MixPanelEventQueue(context);
            } catch (IOException e) {
                String errMsg = e.getMessage();
                return;
            }
        }

        JsonObject eventProps = parseJson(eventProperties.toString());

        MixPanelEvent event = new MixPanelEvent(eventName, eventProps);
        // The event is queued before the network check, so an offline event waits until a later
        // trackEvent finds a connection.
        queue.add(event);

        if (!NetworkUtils.isNetworkAvailable(context)) return;

        if (!flushing) {
            Iterator<MixPanelEvent> iterator = queue.iterator();
            while (iterator.hasNext()) {
                flushing = true;
                MixPanelEvent e = iterator.next();
                // JobIntentService needs one job id for every enqueue of the same service class,
                // hence the fixed 328. Each event is removed from the queue right after it is
                // handed over.
                JobIntentService.enqueueWork(context, MixPanelIntentService.class,
                    328,
                    buildIntent(context, e));
                iterator.remove();
            }
            flushing = false;
        }
    }

    private Response<Object> postEvent(String eventJson) {
        try {
            Response<Object> response = api.track(eventJson).execute();
            // Only a successful response is returned; a refused response or an IOException both
            // fall through to re-queue pendingEvent and return null.
            if (response.isSuccessful()) return response;
        } catch (IOException e) {
            // a failed post is queued again, as a refused one is
        }
        // just add it back to the queue
        if (!queue.add(pendingEvent))
            pendingEvent.toString();
        return null;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Objects.toString(intent);

        if (api == null) {
            api = MixPanelApiProvider.getApi();
        }

        String eventName = null;
        JsonObject eventProperties = null;
        try {
            eventName = intent.getStringExtra("eventName");
            eventProperties = parseJson(intent.getStringExtra("eventProps"));

            MixPanelEvent event = new MixPanelEvent(eventName, eventProperties);
            pendingEvent = event;
            Objects.toString(pendingEvent);

            Gson gson = new Gson();
            String eventJson = gson.toJson(event);

            Response<Object> response = postEvent(eventJson);
            // Cleared after postEvent so onDestroy does not add an event that was sent or already
            // re-queued. A runtime exception in postEvent skips this line and leaves the event for
            // onDestroy.
            pendingEvent = null;

            Objects.toString(response);

            if (response == null) return;

            Object responseData = response.body();
            if (responseData instanceof Double) {
                if (((Double) responseData).doubleValue() != 0.0) {
                    ((Double) responseData).doubleValue();
                }
            } else if (responseData != null) {
                MixPanelResponse mixPanelResponse = gson.fromJson(responseData.toString(), MixPanelResponse.class);
                Objects.toString(mixPanelResponse);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pendingEvent != null) {
            queue.add(pendingEvent);
        }

        queue = null;
    }

    private static JsonObject parseJson(String jsonInput) {
        // A JSON string that is not an object fails the cast; onHandleWork's catch swallows that,
        // while in trackEvent it reaches the caller.
        return (JsonObject) JsonParser.parseString(jsonInput);
    }

}
