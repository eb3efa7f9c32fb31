/*
 * Implements the executor facade by forwarding to a java.util.concurrent ExecutorService it wraps;
 * AbstractExecutorService builds submit and invokeAll on top of execute. The default instance
 * wraps a cached pool of daemon threads named common-1, common-2 and so on. Each
 * newFixedThreadPool or newCachedThreadPool call wraps a fresh executor in a new facade, which
 * owns that executor and is shut down on its own.
 */
package com.evtavan.xtrip.common.service.impl;

import com.evtavan.xtrip.common.service.ExecutorServiceFacade;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link ExecutorServiceFacade} over the executors of java.util.concurrent.
 */
public class ExecutorServiceFacadeImpl extends AbstractExecutorService implements ExecutorServiceFacade {

    private final ExecutorService delegate;

    public ExecutorServiceFacadeImpl() {
        this(Executors.newCachedThreadPool(threadFactory("common")));
    }

    /**
     * Lets a subclass wrap any executor; the facade takes over its shutdown.
     */
    protected ExecutorServiceFacadeImpl(ExecutorService delegate) {
        this.delegate = delegate;
    }

    private static ThreadFactory threadFactory(String name) {
        // One counter per factory, so each pool numbers its threads from 1; a pool named "io" gets
        // io-1, io-2. Daemon threads do not keep the JVM alive.
        AtomicInteger counter = new AtomicInteger();
        return runnable -> {
            Thread result = new Thread(runnable, name + "-" + counter.incrementAndGet());
            result.setDaemon(true);
            return result;
        };
    }

    @Override
    public ExecutorServiceFacade newFixedThreadPool(String name, int count) {
        return new ExecutorServiceFacadeImpl(Executors.newFixedThreadPool(count, threadFactory(name)));
    }

    @Override
    public ExecutorServiceFacade newFixedThreadPool(int count, ThreadFactory factory) {
        // Threads come from the caller's factory, so they are daemon and named only if that
        // factory makes them so. A count of zero or less makes Executors throw
        // IllegalArgumentException.
        return new ExecutorServiceFacadeImpl(Executors.newFixedThreadPool(count, factory));
    }

    @Override
    public ExecutorServiceFacade newCachedThreadPool(String name) {
        return new ExecutorServiceFacadeImpl(Executors.newCachedThreadPool(threadFactory(name)));
    }

    @Override
    public void dispose() {
        // dispose, initiateShutdown and shutdown all do the same orderly shutdown: new tasks are
        // rejected and tasks already submitted still run.
        delegate.shutdown();
    }

    @Override
    public void initiateShutdown() {
        delegate.shutdown();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
