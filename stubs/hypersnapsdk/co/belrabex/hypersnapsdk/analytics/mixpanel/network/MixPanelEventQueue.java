// Stand-in for the document-capture SDK's event queue (not in the tree): events waiting to be sent, kept in
// memory; it needs the app's cache folder, as the SDK's own queue keeps its file there.
package co.belrabex.hypersnapsdk.analytics.mixpanel.network;

import android.content.Context;

import co.belrabex.hypersnapsdk.analytics.mixpanel.MixPanelEvent;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MixPanelEventQueue {
    private final ConcurrentLinkedQueue<MixPanelEvent> events = new ConcurrentLinkedQueue<>();

    public MixPanelEventQueue(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "analytics");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("no cache folder: " + dir);
    }

    public boolean add(MixPanelEvent event) {
        return event != null && events.add(event);
    }

    public Iterator<MixPanelEvent> iterator() {
        return events.iterator();
    }
}
