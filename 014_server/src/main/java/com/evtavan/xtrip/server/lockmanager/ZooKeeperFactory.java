/*
 * Shares one ZooKeeperClient per URL across callers, with reference counting. getInstance
 * increments a count and creates the client on first use. Each getInstance must be paired with one
 * release, which closes the client and drops the map entry when the count reaches zero. The map
 * entry and count change only under LOCK, except for the lock-free increment on the fast path.
 */
package com.evtavan.xtrip.server.lockmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ZooKeeperFactory {
    /**
     * Keyed by URL. Present only while the count is above zero.
     */
    private static final Map<String, Data> instances = new ConcurrentHashMap<>();
    private static final Lock LOCK = new ReentrantLock();

    private static class Data {
        private final ZooKeeperClient client;
        private final AtomicInteger count = new AtomicInteger();

        public Data(String url) {
            client = new ZooKeeperClient(url);
        }

        public ZooKeeperClient getClient() {
            return client;
        }

        public AtomicInteger getCount() {
            return count;
        }
    }

    /**
     * Fast path without the lock: a count of 0 means the client may be released at this moment, so
     * the count is only raised from a nonzero value and otherwise the lock path decides.
     */
    public static ZooKeeperClient getInstance(String url) {
        // Example: count is 1 and release drops it to 0. The fast path sees 0 and takes the lock,
        // which waits until release has removed the entry, and then builds a new client.
        Data data = instances.get(url);
        if (data != null) {
            AtomicInteger count = data.getCount();
            for (int c = count.get(); c != 0; c = count.get()) {
                if (count.compareAndSet(c, c + 1)) {
                    return data.getClient();
                }
            }
        }
        Lock lock = LOCK;
        lock.lock();
        try {
            data = instances.get(url);
            if (data != null) {
                data.getCount().incrementAndGet();
                return data.getClient();
            }
            // The new client connects while LOCK is held, which can block other getInstance and
            // release calls for up to the client's connect wait.
            data = new Data(url);
            data.getCount().incrementAndGet();
            instances.put(url, data);
            return data.getClient();
        } finally {
            lock.unlock();
        }
    }

    public static void release(ZooKeeperClient client) {
        Lock lock = LOCK;
        lock.lock();
        try {
            Data data = instances.get(client.getUrl());
            // A client that is not the registered one for its URL, such as one already released to
            // zero, is closed directly without touching the counts.
            if (null == data || data.getClient() != client) {
                client.close();
                return;
            }
            if (data.getCount().decrementAndGet() != 0) {
                return;
            }
            instances.remove(client.getUrl());
            client.close();
        } finally {
            lock.unlock();
        }
    }
}
