/*
 * Queues requests for a cache stage or a network stage and runs the dispatcher threads that
 * consume them. add attaches each request to this queue and gives it a rising sequence number. It
 * records the request in the set of live requests, notifies event listeners, and then puts it on
 * the cache queue or, when it should not be cached, straight on the network queue. start builds
 * one CacheDispatcher fed by both queues and a fixed number of NetworkDispatchers sharing the
 * network queue. finish removes a completed request and notifies listeners. The live-request set
 * and both listener lists are guarded by synchronizing on the collection itself.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public interface RequestEventListener {
        void onRequestEvent(Request<?> request, int event);
    }

    /**
     * Source of sequence numbers; incrementAndGet keeps them unique across threads, starting at 1.
     */
    private final AtomicInteger sequenceGenerator = new AtomicInteger();
    private final Set<Request<?>> currentRequests = new HashSet<>();
    /**
     * Both queues are thread-safe and are shared with the dispatchers created in start, so add may
     * be called from any thread.
     */
    private final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    private final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    private final List<RequestFinishedListener> finishedListeners = new ArrayList<>();

    private final List<RequestEventListener> eventListeners = new ArrayList<>();
    private final Cache cache;
    private final Network network;
    private CacheDispatcher cacheDispatcher;
    private final NetworkDispatcher[] networkDispatchers;
    private final ResponseDelivery delivery;

    public RequestQueue(Cache cache, Network network) {
        // Defaults to four network dispatchers.
        this(cache, network, 4);
    }

    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        this(cache, network, threadPoolSize,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache cache, Network network, int threadPoolSize,
                        ResponseDelivery delivery) {
        this.cache = cache;
        this.network = network;
        // The array length fixes how many network dispatchers start creates; 0 leaves only the
        // cache dispatcher, and a negative size throws NegativeArraySizeException.
        this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    public <T> Request<T> add(Request<T> request) {
        // The request gets its back-reference to this queue before it reaches any dispatcher
        // queue.
        request.setRequestQueue(this);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // Numbered after being recorded and before being enqueued, so the number is already set
        // when a dispatcher first sees the request.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");

        // Listeners hear of the request before it is enqueued, since addToDispatchQueue comes
        // last.
        sendRequestEvent(request, 0);
        addToDispatchQueue(request);
        return request;
    }

    <T> void addToDispatchQueue(Request<T> request) {
        if (!(request.shouldCache())) {
            addToNetworkQueue(request);
        } else {
            cacheQueue.add(request);
        }
    }

    <T> void finish(Request<T> request) {
        // Removed first, so the set no longer holds this request when the finished listeners run.
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }

        synchronized (finishedListeners) {
            for (RequestFinishedListener<T> listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }

        sendRequestEvent(request, 5);
    }

    /**
     * Each call returns a fresh value; for example, the first three added requests get 1, 2 and 3
     * if nothing else calls this.
     */
    public int getSequenceNumber() {
        return sequenceGenerator.incrementAndGet();
    }

    void sendRequestEvent(Request<?> request, int event) {
        // Listeners run on the caller's thread while the lock is held, so a slow listener delays
        // other threads sending events.
        synchronized (eventListeners) {
            for (RequestEventListener listener : eventListeners) {
                listener.onRequestEvent(request, event);
            }
        }
    }

    <T> void addToNetworkQueue(Request<T> request) {
        networkQueue.add(request);
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        // Quits any dispatchers left from an earlier start, so calling start twice does not leave
        // two sets of threads on the same queues.
        stop();
        // Create cache dispatcher
        cacheDispatcher = new CacheDispatcher(
                cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();

        for (int i = 0; i < networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(
                    networkQueue, network, cache, delivery);
            networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Stops the cache and network dispatchers.
     */
    public void stop() {
        // The fields are null only before the first start; afterwards they hold the latest
        // dispatchers, which are asked to quit.
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (NetworkDispatcher networkDispatcher : networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }
    }

    @Deprecated
    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request<T> request);
    }

}
