// Stand-in (bank eKYC SDK, not in the tree): runs a task the given delay after the last call for the same key; a
// newer call for that key cancels the pending one.
package com.zentatix.ekyc.android;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Debouncer {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final ConcurrentHashMap<Object, ScheduledFuture<?>> pending = new ConcurrentHashMap<>();

    public void debounce(final Object key, final Runnable runnable, long delay, TimeUnit unit) {
        ScheduledFuture<?> previous = pending.put(key, scheduler.schedule(() -> {
            pending.remove(key);
            runnable.run();
        }, delay, unit));
        if (previous != null) previous.cancel(false);
    }
}
