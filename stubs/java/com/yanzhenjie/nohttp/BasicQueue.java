// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the worker threads
// behind its request and download queues.
package com.yanzhenjie.nohttp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs queued requests on a fixed number of daemon worker threads, in the order they were added.
 * A stopped queue starts no waiting request until it is started again; a cancelled request gets
 * no more callbacks.
 */
public abstract class BasicQueue<R extends BasicRequest> {
    private final ExecutorService executor;
    private final Set<R> requests = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped = true;

    protected BasicQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void start() {
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    protected void enqueue(R request, Runnable work) {
        requests.add(request);
        executor.execute(() -> {
            try {
                if (!stopped && !request.isCanceled()) work.run();
            } finally {
                requests.remove(request);
            }
        });
    }

    public void cancelBySign(Object sign) {
        for (R request : requests) {
            if (sign == null ? request.getCancelSign() == null : sign.equals(request.getCancelSign())) request.cancel();
        }
    }

    public void cancelAll() {
        for (R request : requests) request.cancel();
    }
}
