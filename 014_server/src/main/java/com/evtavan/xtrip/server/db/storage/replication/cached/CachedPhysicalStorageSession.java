/*
 * Pairs a main and a cache session so that each transaction step runs on both in parallel on the
 * owning storage's executor. Operations run through InvocationHelper are recorded in the
 * operations list, which begin clears. commit commits both sides. If either side fails, the
 * recorded operations are replayed in reverse through each operation's restore, in a fresh session
 * on each substorage whose commit succeeded, and then an exception is thrown. begin, rollback and
 * close fan out the same way and throw a single exception when either side fails.
 */
package com.evtavan.xtrip.server.db.storage.replication.cached;

import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.PhysicalStorageOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachedPhysicalStorageSession implements PhysicalStorageSession {

    final Logger log = LoggerFactory.getLogger(getClass());
    private final PhysicalStorageSession mainSession;
    private final PhysicalStorageSession cacheSession;
    final  CachedPhysicalStorage cachedStorage;
    /**
     * Filled by addOperation and cleared by begin, so it covers only the current transaction.
     * RestoreCallable reads it from the end backwards.
     */
    final List<PhysicalStorageOperation> operations = new ArrayList<PhysicalStorageOperation>();
    /**
     * Kept so that RestoreCallable opens its fresh session with the same context the pair was
     * created with.
     */
    final Map<String, Object> context;

    public CachedPhysicalStorageSession(PhysicalStorageSession mainSession, PhysicalStorageSession cacheSession, CachedPhysicalStorage cachedStorage, Map<String, Object> context) {
        this.mainSession = mainSession;
        this.cacheSession = cacheSession;
        this.cachedStorage = cachedStorage;
        this.context = context;
    }

    public PhysicalStorageSession getMainSession(){
        return mainSession;
    }

    public PhysicalStorageSession getCacheSession(){
        return cacheSession;
    }

    public void addOperation(PhysicalStorageOperation operation){
        operations.add(operation);
    }

    private static class BeginCallable implements Callable<Object>{
        private final PhysicalStorageSession session;
        BeginCallable(PhysicalStorageSession session){
            this.session = session;
        }
        @Override
        public Object call() throws Exception {
            session.begin();
            return null;
        }
    }
    @Override
    public void begin() throws Exception {
        // Clearing first means a restore after this transaction's commit undoes only the
        // operations added since this begin.
        operations.clear();
        List<BeginCallable> tasks = new ArrayList<BeginCallable>(2);
        tasks.add(new BeginCallable(mainSession));
        tasks.add(new BeginCallable(cacheSession));
        List<Future<Object>> futures = cachedStorage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("begin succeeded for main session");
        } catch (Throwable t){
            success = false;
            log.error("begin failed for main session", t);
        }
        try {
            futures.get(1).get();
            log.debug("begin succeeded for cache session");
        } catch (Throwable t){
            success = false;
            log.error("begin failed for cache session", t);
        }
        if (!success){
            throw new Exception("begin failed");
        }
    }

    @Override
    public boolean isOpen() {
        // True while either side is open, so a pair with one side already closed still counts as
        // open; close then skips the closed side.
        return mainSession.isOpen() || cacheSession.isOpen();
    }

    /**
     * Inner class so it can use the session's logger. It sets on this worker thread the user that
     * commit read on the calling thread before committing. On failure it rolls that side back and
     * rethrows the failure wrapped.
     */
    private class CommitCallable implements Callable<Object>{
        private final PhysicalStorageSession session;
        private final String id;
        private final String user;
        CommitCallable(PhysicalStorageSession session, String id, String user){
            this.session = session;
            this.id = id;
            this.user = user;
        }
        @Override
        public Object call() throws Exception {
            log.debug(String.format("|%s| BEGIN commit", id));
            try {
                LogicalStorage.get().setUser(user);
                log.debug(String.format("|%s| set user %s", id, user));
                try {
                    session.commit();
                    log.debug(String.format("|%s| session commit succeeded", id));
                } catch (Throwable t){
                    log.error(String.format("|%s| session commit failed", id), t);
                    // If rollback itself throws, that exception escapes instead of the wrapped
                    // commit failure.
                    session.rollback();
                    log.debug(String.format("|%s| session rollback succeeded", id));
                    throw new Exception("failed", t);
                }
            } finally {
                log.debug(String.format("|%s| END commit", id));
            }
            return null;
        }
    }
    /**
     * Undoes a side that has already committed by opening a brand new session on the substorage
     * itself, because the original session has committed. It logs under a separate name ending in
     * RESTORE.
     */
    private class RestoreCallable implements Callable<Object>{
        private final Logger log = LoggerFactory.getLogger(String.format("%s.%s", CachedPhysicalStorageSession.class.getName(), "RESTORE"));
        private final PhysicalStorage storage;
        private final String id;
        private final String user;
        RestoreCallable(PhysicalStorage storage, String id, String user){
            this.storage = storage;
            this.id = id;
            this.user = user;
        }
        @Override
        public Object call() throws Exception {
            log.debug(String.format("|%s| BEGIN restore", id));
            LogicalStorage.get().setUser(user);
            log.debug(String.format("|%s| set user %s", id, user));
            PhysicalStorageSession session = null;
            try {
                try {
                    session = storage.createSession(context);
                } catch (Exception e){
                    log.error("unable to create session", e);
                    throw e;
                }
                try {
                    log.debug(String.format("|%s| rollback session created", id));
                    session.begin();
                    log.debug(String.format("|%s| rollback session opened", id));
                    try {
                        // undo the recorded operations in reverse order
                        int operationsSize = operations.size();
                        // With three operations recorded, i runs 2, 1, 0, so the last operation is
                        // undone first, and the log shows 3 of 3, 2 of 3, then 1 of 3.
                        for (int i = operationsSize-1; i >= 0; i--) {
                            PhysicalStorageOperation operation = operations.get(i);
                            operation.restore(storage, session);
                            log.debug(String.format("|%s| operation restored (%d of %d) // %s", id, i + 1, operationsSize, operation.toString()));
                        }
                        session.commit();
                        log.debug(String.format("|%s| rollback session commit succeeded", id));
                    } catch (Throwable t){
                        log.error(String.format("|%s| rollback session commit failed", id), t);
                        session.rollback();
                        log.debug(String.format("|%s| rollback session rollback succeeded", id));
                        throw new Exception("failed", t);
                    }
                } finally {
                    // Runs in finally, so the restore session is closed after both the commit path
                    // and the rollback path, and also when begin throws.
                    session.close();
                    log.debug(String.format("|%s| rollback session closed", id));
                }
            } finally {
                log.debug(String.format("|%s| END restore", id));
            }
            return null;
        }
    }

    @Override
    public void commit() throws Exception {
        List<CommitCallable> commits = new ArrayList<CommitCallable>(2);
        // The user is read on the calling thread and handed to each CommitCallable. Both commits
        // run in parallel. mainSuccess and cacheSuccess record which side committed, and when both
        // fail, the error kept is main's.
        commits.add(new CommitCallable(mainSession, "main", LogicalStorage.get().getUser()));
        commits.add(new CommitCallable(cacheSession, "cache", LogicalStorage.get().getUser()));
        List<Future<Object>> futures = cachedStorage.getExecutorService().invokeAll(commits);
        boolean mainSuccess = true;
        boolean cacheSuccess = true;
        Throwable error = null;
        try {
            futures.get(0).get();
        } catch (Throwable t){
            mainSuccess = false;
            error = t;
        }
        try {
            futures.get(1).get();
        } catch (Throwable t){
            cacheSuccess = false;
            if (error == null){
                error = t;
            }
        }
        if (error != null) {
            // revert the substorages whose commit already went through
            List<RestoreCallable> restores = new ArrayList<RestoreCallable>();
            // For example, if main commits and cache fails, only main gets a RestoreCallable,
            // because cache was already rolled back inside its CommitCallable. If both fail,
            // restores stays empty and nothing is replayed.
            if (mainSuccess){
                restores.add(new RestoreCallable(cachedStorage.getMainSubstorage(), "main", LogicalStorage.get().getUser()));
            }
            if (cacheSuccess) {
                restores.add(new RestoreCallable(cachedStorage.getCacheSubstorage(), "cache", LogicalStorage.get().getUser()));
            }
            if (restores.size() > 0){
                // The restore futures are not read, so a failed restore shows up only in the
                // RESTORE log; the thrown exception carries the original commit error.
                cachedStorage.getExecutorService().invokeAll(restores);
            }
            throw new Exception("commit failed", error);
        }
    }

    private static class RollbackCallable implements Callable<Object>{
        private final PhysicalStorageSession session;
        RollbackCallable(PhysicalStorageSession session){
            this.session = session;
        }
        @Override
        public Object call() throws Exception {
            session.rollback();
            return null;
        }
    }
    @Override
    public void rollback() throws Exception {
        // Rolls back both sessions in parallel, logs each side's result, and throws once if either
        // failed.
        List<RollbackCallable> tasks = new ArrayList<RollbackCallable>(2);
        tasks.add(new RollbackCallable(mainSession));
        tasks.add(new RollbackCallable(cacheSession));
        List<Future<Object>> futures = cachedStorage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("rollback succeeded for main session");
        } catch (Throwable t){
            success = false;
            log.error("rollback failed for main session", t);
        }
        try {
            futures.get(1).get();
            log.debug("rollback succeeded for cache session");
        } catch (Throwable t){
            success = false;
            log.error("rollback failed for cache session", t);
        }
        if (!success){
            throw new Exception("rollback failed");
        }
    }


    private static class CloseCallable implements Callable<Object>{
        private final PhysicalStorageSession session;
        CloseCallable(PhysicalStorageSession session){
            this.session = session;
        }
        @Override
        public Object call() throws Exception {
            session.close();
            return null;
        }
    }
    @Override
    public void close() throws Exception{
        // Only open sides get a task, and openSessions holds their names in the same order, so
        // futures index i matches openSessions index i. When both sides are already closed, the
        // loop runs zero times and nothing is thrown.
        List<CloseCallable> tasks = new ArrayList<CloseCallable>(2);
        List<String> openSessions = new ArrayList<String>();
        if (mainSession.isOpen()) {
            tasks.add(new CloseCallable(mainSession));
            openSessions.add("main");
        } else {
            log.debug("main session is already closed");
        }
        if (cacheSession.isOpen()) {
            tasks.add(new CloseCallable(cacheSession));
            openSessions.add("cache");
        } else {
            log.debug("cache session is already closed");
        }
        List<Future<Object>> futures = cachedStorage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        for (int i = 0; i < openSessions.size(); i++){
            try {
                futures.get(i).get();
                log.debug(String.format("close succeeded for %s session", openSessions.get(i)));
            } catch (Throwable t){
                success = false;
                log.error(String.format("close failed for %s session", openSessions.get(i)), t);
            }
        }
        if (!success){
            throw new Exception("close failed");
        }
    }
}
