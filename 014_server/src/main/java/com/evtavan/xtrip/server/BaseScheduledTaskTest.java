/*
 * Checks that execute serializes doJob through the named lock by default and lets runs overlap
 * when allowConcurrentExecution is true. Twenty threads start together on a latch, and each runs
 * its own TestTask against a mocked context. Each doJob does an unsynchronized read, sleep and
 * write of a shared counter, recording the value it wrote in a queue. Serialized runs leave the
 * queue as 1 to 20, while overlapping runs write duplicate values.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.lockmanager.LocalLockManager;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.quartz.Job;
import org.quartz.JobExecutionContext;

public class BaseScheduledTaskTest extends TestBase {

    private volatile static int counter = 0;
    private final static Queue<Integer> queue = new ConcurrentLinkedQueue<>();

    static class TestTask extends BaseScheduledTask {

        private final boolean allowConcurent;

        TestTask(boolean allowConcurent) {
            this.allowConcurent = allowConcurent;
        }

        @Override
        protected void doJob() throws Exception {
            // Read, sleep 10 ms, then write: two overlapping runs that both read 4 both offer 5 to
            // the queue.
            int lc = counter;
            Thread.sleep(10);
            int next = lc + 1;
            queue.offer(next);
            counter = next;
        }

        /**
         * No-op overrides keep the test away from storage, the monitor and metrics.
         */
        @Override
        void afterExecution(JobExecutionContext context, long timing, Throwable error) {
        }

        @Override
        void beforeExecution(JobExecutionContext context) {
        }

        @Override
        protected boolean allowConcurrentExecution() {
            return allowConcurent;
        }
    }

    @Override
    @Before
    public void setUp() throws Exception {
        super.setUp();
        // A local LockManager is published in Environment before each test for the locking path of
        // execute.
        Environment.publish(LockManager.class, new LocalLockManager());
        reset();
    }

    @Override
    @After
    public void tearDown() throws Exception {
        super.tearDown();
        reset();
    }

    @Test
    public void testDisallowConcurrentExecution() throws Exception {
        int threads = 20;
        run(false, threads);
        Assert.assertTrue(isSynchronized(threads));
        Assert.assertFalse(isNotSynchronized(threads));
        reset();
        run(true, threads);
        Assert.assertTrue(isNotSynchronized(threads));
        Assert.assertFalse(isSynchronized(threads));
    }

    private boolean isSynchronized(int threads) {
        // Compares only as many positions as both arrays have, so a shorter queue passes as long
        // as its prefix reads 1, 2, 3 and so on.
        Integer expected[] = IntStream.rangeClosed(1, threads).boxed().toArray(Integer[]::new);
        Integer actuals[] = queue.toArray(new Integer[0]);
        for (int i = 0; i < expected.length && i < actuals.length; i++) {
            if (!expected[i].equals(actuals[i])) {
                return false;
            }
        }
        return true;
    }

    private boolean isNotSynchronized(int threads) {
        // Groups equal values; any group larger than one means two runs wrote the same counter
        // value.
        Map<Integer, List<Integer>> collect = queue.stream().collect(Collectors.groupingBy(i -> i));
        return collect.values().stream().anyMatch(v -> v.size() > 1);
    }

    private void reset() {
        queue.clear();
        counter = 0;
    }

    private void run(boolean allowConcurent, int threads) throws InterruptedException {
        // A single latch, released after all threads have started, so their execute calls begin at
        // about the same time.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        List<Thread> workers = Stream
                .generate(() -> new TestThread(new TestTask(allowConcurent), countDownLatch))
                .limit(threads)
                .collect(Collectors.toList());
        workers.forEach(Thread::start);
        countDownLatch.countDown();
        for (Thread worker : workers) {
            worker.join();
        }
    }

    static class TestThread extends Thread {
        final Job job;
        final CountDownLatch latch;

        TestThread(Job job, CountDownLatch latch) {
            this.job = job;
            this.latch = latch;
        }

        @Override
        public void run() {
            try {
                latch.await();
                // Mockito's mock returns null for the merged data map and the fire times, so
                // execute skips copying them.
                job.execute(Mockito.mock(JobExecutionContext.class));
            } catch (Exception e) {
                // Wraps any failure so it surfaces as an unchecked exception in the worker thread.
                throw Xeption.forDeveloper("JobExecutionException", e);
            }
        }
    }
}
