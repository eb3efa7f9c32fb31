/*
 * Adapts a shared LocalLock to the NamedLock interface for one holder: the constructor links this
 * handle to the LocalLock, each locking call forwards to LocalLock.tryLock with this handle, the
 * fixed lock period and the reentrant flag, and close unlinks it once. The variants differ only in
 * the wait they pass and in how they treat OperationInProgressException and interruption.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.lockmanager.OperationInProgressException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;

public class LocalNamedLock implements NamedLock {
    private final LocalLock localLock;
    private final long lockPeriod;
    private final boolean reentrantLock;
    /**
     * Set once by close; after that checkClosed makes locking, unlocking and isLocked throw
     * IllegalStateException.
     */
    private final AtomicBoolean closed = new AtomicBoolean();

    public LocalNamedLock(LocalLock localLock,long lockPeriod, boolean reentrantLock) {
        this.localLock = localLock;
        this.lockPeriod = lockPeriod;
        this.reentrantLock = reentrantLock;
        localLock.link(this);
    }

    protected void checkClosed() {
        if(closed.get()){
            throw new IllegalStateException("closed");
        }
    }

    @Override
    public void lock() {
        checkClosed();
        boolean interrupted = false;
        while(true){
            try{
                // Passes -1 with no unit, leaving the wait to LocalLock; both
                // OperationInProgressException and interruption just retry, so this returns only
                // after a tryLock call completes without an exception.
                localLock.tryLock(this, -1, null, lockPeriod, null, reentrantLock);
            }catch (OperationInProgressException e) {
                continue;
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            }
            // Restores the interrupt swallowed during the retries, so the caller still sees it
            // once the lock is taken.
            if(interrupted){
                Thread.currentThread().interrupt();
            }
            return;
        }
    }

    /**
     * Like tryLock(String), but a busy lock reaches the caller as OperationInProgressException
     * instead of false; only interruption is retried.
     */
    public void trylockOrThrow(String operation) throws OperationInProgressException {
        checkClosed();
        boolean interrupted = false;
        while(true){
            try{
                localLock.tryLock(this, 0, TimeUnit.MILLISECONDS, lockPeriod, operation,  reentrantLock);
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            }
            if(interrupted){
                Thread.currentThread().interrupt();
            }
            return;
        }
    }

    @Override
    public void lockInterruptibly() throws InterruptedException {
        lockInterruptibly(null);
    }

    @Override
    public boolean tryLock() {
        return tryLock(null);
    }

    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        return tryLock(null, time, unit);
    }

    public void lockInterruptibly(String operation) throws InterruptedException {
        checkClosed();
        // Polls every 100 ms; if tryLock saw an interrupt it sets the flag again and returns
        // false, so the following sleep throws InterruptedException and ends the loop.
        while(!tryLock(operation)){
            Thread.sleep(100);
        }
    }

    public boolean tryLock(String operation) {
        checkClosed();
        try{
            // A zero wait makes this a single attempt; an interrupt sets the thread flag again and
            // reports false rather than throwing.
            localLock.tryLock(this, 0, TimeUnit.MILLISECONDS, lockPeriod, operation,   reentrantLock);
            return true;
        } catch(OperationInProgressException e){
            return false;
        }catch(InterruptedException e){
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public boolean tryLock(String operation, long time, TimeUnit unit) throws InterruptedException {
        checkClosed();
        try{
            // InterruptedException from LocalLock propagates here, unlike tryLock(String).
            localLock.tryLock(this, time, unit, lockPeriod, operation,   reentrantLock);
            return true;
        } catch(OperationInProgressException e){
            return false;
        }
    }

    @Override
    public void unlock() {
        checkClosed();
        localLock.unlock(reentrantLock);
    }

    public boolean isLocked() {
        checkClosed();
        return localLock.isLocked();
    }
    public Condition newCondition() {
        throw new UnsupportedOperationException();
    }


    @Override
    public void close(){
        // getAndSet makes repeated close calls unlink only once.
        if(!closed.getAndSet(true)){
            localLock.unlink(this);
        }
    }

    @Override
    public Object getName() {
        // Does not call checkClosed, so the name stays readable after close.
        return localLock.getName();
    }
}
