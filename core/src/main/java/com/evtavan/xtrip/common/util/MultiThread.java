package com.evtavan.xtrip.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a job over a collection in a pool of threads: the items are copied and cut into chunks,
 * each chunk is one call of the task. Returns when all chunks are done; the first failure of a
 * chunk is rethrown.
 */
public final class MultiThread {

    private MultiThread() {
    }

    @FunctionalInterface
    public interface Task<T> {
        void doJob(Collection<T> argSubset) throws Exception;
    }

    public static <T> void execute(String name, int threads, int chunkSize, Collection<T> items, Task<T> task) throws Exception {
        List<T> all;
        // Copying under the collection's lock keeps the snapshot consistent for synchronized
        // wrappers; later changes to items do not reach the tasks.
        synchronized (items) {
            all = new ArrayList<>(items);
        }
        if (all.isEmpty())
            return;
        AtomicInteger counter = new AtomicInteger();
        // threads must be at least 1. A new pool is made per call, with daemon threads named
        // name-1, name-2 and so on.
        ExecutorService executor = Executors.newFixedThreadPool(threads, r -> {
            Thread thread = new Thread(r, name + "-" + counter.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        try {
            List<Future<?>> futures = new ArrayList<>();
            // chunkSize must be at least 1, or n never advances.
            for (int n = 0; n < all.size(); n += chunkSize) {
                // Each chunk is its own copy, not a view into all.
                List<T> chunk = new ArrayList<>(all.subList(n, Math.min(all.size(), n + chunkSize)));
                futures.add(executor.submit(() -> {
                    task.doJob(chunk);
                    return null;
                }));
            }
            Exception failure = null;
            // Every future is awaited even after a failure, so all chunks have ended before the
            // first failure in submission order is thrown.
            for (Future<?> future : futures) {
                try {
                    future.get();
                } catch (java.util.concurrent.ExecutionException e) {
                    if (failure == null)
                        failure = e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
            if (failure != null)
                throw failure;
        } finally {
            // Interrupts any chunks still running, for example when get() was interrupted.
            executor.shutdownNow();
        }
    }
}
