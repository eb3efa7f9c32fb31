package com.evtavan.xtrip.common.service;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The executor published in the Environment; it runs tasks itself and creates the pools of the
 * services, which are disposed when they are no longer used.
 */
public interface ExecutorServiceFacade extends ExecutorService, Disposable {

    static ExecutorServiceFacade get() {
        return Environment.getPublished(ExecutorServiceFacade.class);
    }

    /**
     * A pool of count threads named after name.
     */
    ExecutorServiceFacade newFixedThreadPool(String name, int count);

    /**
     * Thread names and daemon state are left entirely to the given factory.
     */
    ExecutorServiceFacade newFixedThreadPool(int count, ThreadFactory factory);

    /**
     * Threads are added as tasks need them and are named after name, as in the fixed pool.
     */
    ExecutorServiceFacade newCachedThreadPool(String name);

    /**
     * Stops accepting tasks; running tasks complete.
     */
    @Override
    void dispose();

    /**
     * Stops accepting tasks when a graceful stop begins.
     */
    void initiateShutdown();
}
