// Stand-in for NoHttp (com.yanzhenjie.nohttp), which the registry doesn't serve: the worker threads
// behind its request and download queues.
package com.yanzhenjie.nohttp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued requests on a fixed number of daemon worker threads, in the order they were added;
 * idle workers end after a minute.
 * A stopped queue starts no waiting request until it is started again; a cancelled request gets
 * no more callbacks.
 */
public abstract class BasicQueue<R extends BasicRequest> {
    private final ThreadPoolExecutor executor;
    private final Set<R> requests = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped = true;

    protected BasicQueue(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "NoHttp");
            thread.setDaemon(true);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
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
