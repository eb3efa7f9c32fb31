/*
 * Runs export jobs on a fixed thread pool that can be replaced, and accepts a job only when the
 * named lock for its entity group can be taken without waiting. execute records the captured lock
 * in the tasks map against the caller's Runnable and queues a Runner wrapper. The Runner releases
 * and closes that lock on the pool thread when the job ends. setThreadCount builds a new pool
 * whenever the size changes, and replaceExecutor shuts down the previous pool and frees the locks
 * of jobs that never started. stop drops the pool and blocks until the old one terminates.
 */
package com.evtavan.xtrip.server.model.export.service;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.server.Service;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportDocumentsExecutor implements Service {
    private static final Logger log = LoggerFactory.getLogger(ExportDocumentsExecutor.class);

    public static final String UID = "export-documents-executor";

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public void configure(ExtendedProperties config) throws Exception {
    }

    @Override
    public void start() throws Exception {
    }

    @Override
    public void stop() throws Exception {
        // Captures the current pool before replaceExecutor clears the field, so that stop can
        // still wait on it. From this point on, execute returns false.
        ExecutorService old = executor;
        replaceExecutor(null);
        // Each wait lasts five minutes and is retried with no limit, so stop returns only once the
        // old pool has fully terminated.
        if (old != null) {
            // wait until running tasks have finished
            while (!old.awaitTermination(5, TimeUnit.MINUTES)) {
            }
        }
    }

    /**
     * Publishes the new pool before shutting down the old one, so later submissions go to the new
     * pool. Runners that are already running release their own locks in their finally block, so
     * only queued Runners are handled here.
     */
    private void replaceExecutor(ExecutorService newExecutor) {
        ExecutorService toStop = executor;
        executor = newExecutor;
        if (toStop == null) {
            return;
        }
        // shutdownNow returns the queued Runners that will never run. The cast to Runner holds
        // because execute submits nothing else.
        List<Runnable> rejectedList = toStop.shutdownNow();
        // release the locks of tasks that never started
        for (Runnable rejected : rejectedList) {
            // The try-with-resources block closes each lock after unlocking it. A failure for one
            // job is logged, and the loop moves on to the rest.
            try (NamedLock lock = tasks.remove(((Runner) rejected).getTask())) {
                lock.unlock();
            } catch (Throwable t) {
                log.error("an unexpected error has occurred while process rejected tasks: " + t.getMessage(), t);
            }
        }
    }

    /**
     * Zero means no pool has been built yet, so the first setThreadCount call always creates one.
     */
    private volatile int threadCount = 0;
    private volatile ExecutorService executor = null;
    /**
     * Keyed by the caller's Runnable, not by the Runner, so that both replaceExecutor and
     * Runner.run can find the lock from getTask.
     */
    private final Map<Runnable, NamedLock> tasks = new ConcurrentHashMap<>();

    /**
     * Static, so pool numbers keep rising across instances. They only appear in thread names.
     */
    private static final AtomicInteger executorAge = new AtomicInteger(0);

    /**
     * The first call with 1 builds a pool whose thread is named "doc-export-service-1-1". A later
     * call with 2 builds pool 2 and shuts down pool 1.
     */
    public void setThreadCount(int threadCount) {
        if (this.threadCount == threadCount) {
            return;
        }
        int age = executorAge.incrementAndGet();
        ExecutorService newExecutor = Executors.newFixedThreadPool(threadCount, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, String.format("doc-export-service-%d-%d", age, counter.incrementAndGet()));
            }
        });
        replaceExecutor(newExecutor);
        this.threadCount = threadCount;
    }

    /**
     * Returns false when there is no pool or the group's lock is already held, and true once the
     * job is queued. The lock name combines the group's class name, its uid and the
     * "export-documents" tag.
     */
    public boolean execute(EntityReference<?> group, Runnable task) throws Exception {
        if (executor == null) {
            return false;
        }
        NamedLock lock = LockUtil.getLockManager().getLock(String.format("CLASS:%s,UID:%s,TAG:%s", group.getType().getName(), group.getUid(), "export-documents"));
        // The lock is closed here only when it was not captured. A captured lock passes to the
        // tasks map, and the Runner or replaceExecutor later releases it.
        boolean lockCaptured = false;
        try {
            lockCaptured = lock.tryLock();
            if (!lockCaptured) {
                return false;
            }
        } finally {
            if (!lockCaptured) {
                lock.close();
            }
        }
        // If queuing fails, for example because the pool is shutting down, the map entry, the lock
        // and its handle are all undone before the Throwable is rethrown.
        try {
            tasks.put(task, lock);
            executor.execute(new Runner(task));
            return true;
        } catch (Throwable t) {
            tasks.remove(task);
            try {
                lock.unlock();
            } finally {
                lock.close();
            }
            if (t instanceof Exception) {
                throw (Exception) t;
            } else if (t instanceof Error) {
                throw (Error) t;
            } else {
                throw new RuntimeException(t);
            }
        }
    }

    /**
     * Runs the job and then always returns its group lock, whether the job finished or threw.
     */
    private class Runner implements Runnable {
        private final Runnable task;

        public Runner(Runnable task) {
            this.task = task;
        }

        public Runnable getTask() {
            return task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                // Unlock and close are guarded separately, so the lock is closed even when unlock
                // fails.
                NamedLock lock = tasks.remove(task);
                try {
                    lock.unlock();
                } catch (Exception e) {
                    log.error("error while unlock lock: " + e.getMessage(), e);
                } finally {
                    try {
                        lock.close();
                    } catch (Exception e) {
                        log.error("error while close lock: " + e.getMessage(), e);
                    }
                }
            }
        }
    }

}
