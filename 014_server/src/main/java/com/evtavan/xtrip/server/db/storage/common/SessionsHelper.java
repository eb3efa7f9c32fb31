/*
 * Runs one unit of work per thread over a PhysicalStorage session, kept in a static ThreadLocal. A
 * nested beginUnitOfWork on the same thread gets a non-owning LogicalSession, so only the
 * outermost owner's endUnitOfWork or cancelUnitOfWork commits, rolls back or closes. Operations
 * passed to registerOperation run at once and are recorded, so that commit can replay them on
 * retry and the failure path can compensate them. Callbacks queued through a SessionCallback run
 * after a successful commit, each in its own transaction, and attached named locks are released
 * when the work ends and after each callback.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.DbInterceptor;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionsHelper {
    private static final Logger log = LoggerFactory.getLogger(SessionsHelper.class);

    /**
     * A separate logger, named with an .UPDATE suffix, that records commit, retry and compensation
     * events apart from the general log.
     */
    private final Logger updateLog = LoggerFactory.getLogger(getClass().getName() + ".UPDATE");

    /**
     * Per-thread state of one owned unit of work: the owning session, callbacks to run after
     * commit (a LinkedList so one can be put first), operations registered so far, a cache, a
     * context map and the locks to release at the end.
     */
    static class SessionData {
        final LogicalSession session;
        final LinkedList<Callback> callbacks = new LinkedList<Callback>();
        final ArrayList<LogicalStorageOperation> operations = new ArrayList<LogicalStorageOperation>();
        final PhysicalStorageCache cache = new PhysicalStorageCache();
        final Map<String,Object> sessionContext = new ConcurrentHashMap<String,Object>();
        final List<NamedLock> locks = new ArrayList<>();

        SessionData(LogicalSession ls) {
            super();
            this.session = ls;
        }
    }

    /**
     * Static, so a thread has at most one unit of work across all SessionsHelper instances, even
     * though each instance has its own PhysicalStorage.
     */
    private static final ThreadLocal<SessionData> sessions = new ThreadLocal<>();
    final PhysicalStorage ps;

    int commitTryCount;

    public SessionsHelper(PhysicalStorage storage) {
        super();
        this.ps = storage;
        // The commit try count comes from the midoffice.commitTryCount system property and
        // defaults to 3; a value that fails to parse becomes 1, which means no retries.
        String valueStr = System.getProperty("midoffice.commitTryCount", "3");
        try {
            commitTryCount = Integer.parseInt(valueStr);
        } catch (Exception e) {
            commitTryCount = 1;
        }
    }

    public LogicalSession beginUnitOfWork() throws StorageException {
        return beginUnitOfWork(Collections.<String, Object>emptyMap());
    }

    public LogicalSession beginUnitOfWork(Map<String, Object> context) throws StorageException {
        log.debug("beginning unit of work");
        // If this thread already owns a unit of work, the caller gets a non-owning wrapper around
        // the same physical session instead of a new one.
        SessionData sessionData = sessions.get();
        if (sessionData != null) {
            LogicalSession result = new LogicalSession(sessionData.session.getSession(),false);
            log.debug(String.format("session reused: %s, original session: %s ", result,sessionData.session));
            return result;
        }
        PhysicalStorageSession ss;
        try {
            ss = ps.createSession(context);
        } catch (Throwable e) {
            log.error("unable to create session", e);
            throw new StorageException("unable to create session", e);
        }
        // If begin or an interceptor fails, the new session is closed and nothing is stored in the
        // thread-local, so the thread stays without a session.
        try {
            ss.begin();
            for(DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors())
                item.afterBeginUnitOfWork();
        } catch (Throwable e) {
            if (ss.isOpen())
                try {
                    ss.close();
                } catch (Throwable e1) {
                    log.error("unable to close session", e);
                }
            throw new StorageException("unable to begin transaction", e);
        }
        LogicalSession result = new LogicalSession(ss,true);
        result.setAlive(true);
        sessions.set(new SessionData(result));
        log.debug("own session created: "+result);
        return result;
    }

    /**
     * Executes the operation right away on the thread's physical session and records it only if
     * that succeeded, so a failed operation is neither replayed nor compensated; without a begun
     * unit of work it throws IllegalStateException.
     */
    public void registerOperation(LogicalStorageOperation operation) throws StorageException{
        SessionData data = sessions.get();
        if (data == null)
            throw new IllegalStateException("session is not created");
		try {
            log.debug("executing operation " + operation);
            operation.execute(ps, sessions.get().session.getSession());
		} catch (Throwable e) {
            log.error("unable to execute operation " + operation, e);
            throw new StorageException("unable to execute operation "+operation, e);
		} 
        data.operations.add(operation);
    }

    /**
     * Commits the owning unit of work and then runs queued callbacks. With close true the session
     * is torn down; with close false it stays on the thread and a fresh transaction is begun, so
     * the same LogicalSession can be ended again.
     */
    public void endUnitOfWork(LogicalSession session, boolean close) throws StorageException {
        log.debug("ending unit of work: "+session);
        if (!session.isOwn()){
            log.debug("session is not own");
            return;
        }
        // A session already marked dead, after a failed commit or restart, only has its locks
        // released before the error is raised.
        if (!session.isAlive()){
            unlockSessionLocks();
            log.error(String.format("session %s is inactive", session));
        	throw new IllegalStateException(String.format("session %s is inactive", session));
        }
        // These beforeCommit calls are outside the try below, so an exception from them escapes
        // without the rollback and cleanup of the failure path.
        for(DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors())
            item.beforeCommit();

        SessionData sessionData = sessions.get();
        PhysicalStorageSession ss = session.getSession();
        try {
            commit(ss);
            // Operations are flagged committed only after commit returns, and the failure path
            // relies on that flag to tell whether the database change already went through.
            markOperationsCommited();
            for (DbInterceptor item : LogicalStorageRegistry.get().getDbInterceptors())
                item.commitSucceded();
            unlockSessionLocks();
        } catch (Throwable e) {
            updateLog.error("unable to perform commit for session "+ session, e);
            log.error("unable to perform commit for session "+ session, e);
            // Failure path: roll back, call commitFailed on every operation, newest first, and
            // then check for operations already flagged committed, for example when commit
            // succeeded but a later step in the try threw.
            try {
                ss.rollback();
                commitFailedOperations();
                boolean hasCommitted = false;
                for (LogicalStorageOperation item : sessions.get().operations)
                    if (item.isCommited()) {
                        hasCommitted = true;
                        break;
                    }
                // Committed operations are compensated in a new transaction: they are undone
                // newest first, flagged rolled back, and the undo is committed; if that fails, it
                // is rolled back and only logged.
                if (hasCommitted) {
                    ss = session.getSession();
                    ss.begin();
                    try {
                        rollbackOperations();
                        markOperationsRolledBack();
                        ss.commit();
                        updateLog.debug("rollback completed for session "+ session);
                    } catch (Throwable e2) {
                        updateLog.error("unable to rollback operations for session "+ session, e2);
                        ss.rollback();
                        log.error("unable to rollback operations", e2);
                    }
                }
            } catch (Throwable e1) {
                updateLog.error("unable to rollback operations for session "+ session, e1);
                log.error("unable to rollback operations", e1);
            }
            // Whatever happened during compensation, the unit of work ends: locks are released,
            // the session is marked dead and removed from the thread, it is closed, commitFailed
            // interceptors are called, and the original error is rethrown.
            unlockSessionLocks();
            session.setAlive(false);
            sessions.remove();
            if (ss.isOpen()) {
                try {
                    ss.close();
                } catch (Throwable e1) {
                    log.error("unable to close session "+ session, e1);
                }
            }
            for (DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors())
                item.commitFailed();
            throw new StorageException("unable to commit transaction", e);
        }
        // Any failure while running callbacks or restarting tears the session down as on the close
        // path and is wrapped in a StorageException.
        if (!close) {
            log.debug("restarting session " + session);
            try {
                executeCallbacks(sessionData.callbacks, ss);
                ss.begin();
                log.debug("session restarted");
                for (DbInterceptor item : LogicalStorageRegistry.get().getDbInterceptors())
                    item.afterBeginUnitOfWork();
            } catch (Throwable e) {
                log.error("unable to restart session " + session, e);
                unlockSessionLocks();
                session.setAlive(false);
                sessions.remove();
                if (ss.isOpen())
                    try {
                        ss.close();
                    } catch (Throwable e1) {
                        log.error("unable to restart session " + session, e);
                    }
                log.debug("session closed " + session);
                throw new StorageException(e);
            }
        }
        else {
            // A RuntimeException from a callback rolls back, releases the locks, removes and
            // closes the session, and is rethrown unchanged.
            try {
                executeCallbacks(sessionData.callbacks, ss);
            } catch (RuntimeException e) {
                log.error("unable to execute callbacks for session " + session, e);
                try {
                    ss.rollback();
                } catch (Throwable e1) {
                    log.error("failed rolling back transaction", e1);
                }
                unlockSessionLocks();
                session.setAlive(false);
                sessions.remove();
                if (ss.isOpen())
                    try {
                        ss.close();
                    } catch (Throwable e1) {
                        log.error("unable to close session " + session, e1);
                    }
                throw e;
            }
            // The thread-local is cleared before close, so the thread has no session even if close
            // throws.
            unlockSessionLocks();
            session.setAlive(false);
            sessions.remove();
            if (ss.isOpen())
                try {
                    ss.close();
                    log.debug("session closed " + session);
                } catch (Throwable e) {
                    log.debug("unable to close session " + session, e);
                    throw new StorageException("unable to close session", e);
                }
        }
    }

    /**
     * Retries up to commitTryCount times. With 3: try 0 is a plain commit, and tries 1 and 2 roll
     * back, begin, re-execute every recorded operation in order and commit. If every try fails,
     * the operation list is logged and the last error is thrown.
     */
    private void commit(PhysicalStorageSession ss) throws Throwable {
        // With a single try nothing is replayed; a failure logs the operations that were not
        // committed and rethrows.
        if (commitTryCount == 1) {
            try {
                ss.commit();
            }
            catch (Throwable t) {
                StringBuilder sb = new StringBuilder();
                sb.append("Operations were not committed:");
                for (LogicalStorageOperation item : sessions.get().operations)
                    sb.append(String.format("\r\n%s", item));
                String message = sb.toString();
                updateLog.error(message, t);
                log.error(message);
                throw t;
            }
            return;
        }
        Throwable e = null;
        for (int n = 0; n < commitTryCount; n++) {
            if (n > 0) {
                // retry: roll back, replay all registered operations and commit again
                log.info("trying to recommit, try = " + n);
                updateLog.debug("trying to recommit, try = " + n);
                try {
                    ss.rollback();
                    ss.begin();
                    for (LogicalStorageOperation item : sessions.get().operations)
                        item.execute(ps, ss);
                    ss.commit();
                    return;
                } catch (Throwable t) {
                    updateLog.warn("unable to recommit", t);
                    log.warn("unable to recommit", t);
                    e = t;
                }
            }
            else {
                try {
                    ss.commit();
                    return;
                } catch (Throwable t) {
                    updateLog.warn("unable to perform main commit", t);
                    log.warn("unable to perform main commit", t);
                    e = t;
                }
            }
        }
        if (e != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Operations were not committed:");
            for (LogicalStorageOperation item : sessions.get().operations)
                sb.append(String.format("\r\n%s", item));
            String message = sb.toString();
            updateLog.error(message, e);
            log.error(message);
            throw e;
        }
    }

    private void markOperationsRolledBack() {
        for (LogicalStorageOperation item: sessions.get().operations)
            item.setRolledBack(true);
    }
    private void markOperationsCommited() {
        for (LogicalStorageOperation item: sessions.get().operations)
            item.setCommited(true);
    }

    /**
     * Walks a copy of the list from newest to oldest and rolls back each operation flagged
     * committed, but stops at the first committed one already flagged rolled back, leaving older
     * operations untouched.
     */
    private void rollbackOperations() throws Throwable {
        List<LogicalStorageOperation> items = new ArrayList<>(sessions.get().operations);
        for (int n = items.size() - 1;n>=0;n--){
            LogicalStorageOperation operation = items.get(n);
            if (operation.isCommited()) {
                if (operation.isRolledBack())
                    return;
                operation.rollback(ps, sessions.get().session.getSession());
            }
        }
    }
    /**
     * Calls commitFailed on every recorded operation, newest first, whether committed or not; an
     * exception stops the loop and is caught by the failure path's outer catch.
     */
    private void commitFailedOperations() throws Throwable {
        List<LogicalStorageOperation> items = new ArrayList<>(sessions.get().operations);
        for (int n = items.size() - 1;n>=0;n--){
            LogicalStorageOperation operation = items.get(n);
            operation.commitFailed(ps, sessions.get().session.getSession());
        }
    }

    /**
     * Runs each callback in its own transaction on currentSession: begin, afterBeginUnitOfWork,
     * execute, beforeCommit, commit, commitSucceded. A callback leaves the queue whether it
     * commits, fails to commit or fails to begin, and locks are released after each callback that
     * ran. An exception from execute itself goes to endUnitOfWork.
     */
    private void executeCallbacks(List<Callback> callbacks,final PhysicalStorageSession currentSession) {
        if (callbacks.isEmpty())
            return;
        log.debug("executing callbacks, current session is "+currentSession);
        // A snapshot is iterated because callbacks can add more entries to the live queue while
        // they run.
        List<Callback> list = new ArrayList<Callback>(callbacks);
        for (Callback callback : list) {
            final SessionData sessionData = sessions.get();
            try {
                currentSession.begin();
                log.debug("session restarted");
                for (DbInterceptor item : LogicalStorageRegistry.get().getDbInterceptors())
                    item.afterBeginUnitOfWork();
            } catch (Exception e) {
                log.error("failed creating unit of work for callback execution " + callback, e);
                sessionData.callbacks.remove(callback);
                continue;
            }
            // This SessionCallback always appends and ignores the first flag, so callbacks added
            // here run after the current batch.
            callback.execute(new SessionCallback() {
                public void addCallback(Callback clb, boolean first) {
                    sessionData.callbacks.add(clb);
                }

                @Override
                public void addCallback(Callback clb) {
                    sessionData.callbacks.add(clb);
                }
            });
            log.debug("callback executed "+callback);
            try {
                for(DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors())
                    item.beforeCommit();
                currentSession.commit();
                for(DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors())
                    item.commitSucceded();
                sessionData.callbacks.remove(callback);
            } catch (Exception e) {
                sessionData.callbacks.remove(callback);
                log.error("failed executing and committing callback "+callback, e);
            }
            unlockSessionLocks();
        }
        // Callbacks queued during this batch are handled by a recursive call, which repeats until
        // a batch adds none.
        SessionData sessionData = sessions.get();
        if (!sessionData.callbacks.isEmpty()) {
            executeCallbacks(sessionData.callbacks, currentSession);
        }
    }

    /**
     * Rolls back and closes the owning session, releases its locks, clears callbacks and cache,
     * removes it from the thread and then calls afterCancelUnitOfWork. Null and non-owning
     * sessions are ignored, and a dead session only has its locks released; rollback and close
     * errors are logged, not thrown.
     */
    public void cancelUnitOfWork(LogicalSession ms) {
        log.debug("cancelling unit of work "+ms);
        if (ms==null)
            return;
        if (!ms.isOwn()){
            log.debug("session is not own");
            return;
        }
        if (!ms.isAlive()){
            unlockSessionLocks();
            log.debug("session is not active: "+ms);
            return;
        }
        PhysicalStorageSession session = ms.getSession();
		try {
			session.rollback();
            log.debug("session rollbacked");
		} catch (Throwable e1) {
            updateLog.error("failed rolling back transaction", e1);
            log.error( "failed rolling back transaction", e1);
		}
        if (session.isOpen())
        	try {
        		session.close();
                log.debug("session closed "+session);
			} catch (Throwable e) {
                log.error("unable to close session "+session, e);
			}
        unlockSessionLocks();
        SessionData sessionData = sessions.get();
        sessionData.callbacks.clear();
        sessionData.cache.clear();
        sessions.remove();
        
        for(DbInterceptor item:LogicalStorageRegistry.get().getDbInterceptors())
            item.afterCancelUnitOfWork();
    }

    /**
     * Gives callers the current queue; with first true the callback goes to the head and runs
     * before those already queued. A begun, alive session is required.
     */
    public SessionCallback createSessionCallback(){
    	final SessionData sessionData = sessions.get();
        if (sessionData == null)
        	throw new IllegalStateException("session is not started");
        if (!sessionData.session.isAlive())
        	throw new IllegalStateException("session is not alive");
    	return new SessionCallback() {
            public void addCallback(Callback callback, boolean first) {
                if (first)
                    sessionData.callbacks.addFirst(callback);
                else
                    sessionData.callbacks.add(callback);
            }

            @Override
            public void addCallback(Callback callback) {
                sessionData.callbacks.add(callback);

            }
        };
    }

	/**
	 * Closes the thread's physical session if it is open but leaves it registered on the thread.
	 */
	public void dispose() {
		SessionData sessionData = sessions.get();
		if (sessionData == null)
			return;
		if (sessionData.session.getSession().isOpen())
			try {
				sessionData.session.getSession().close();
			} catch (Throwable e) {
                log.error("unable to close session", e);
			}
	}

	public boolean isSessionOpen(){
		return sessions.get() != null;
	}

	public Map<String,Object> getSessionContext(){
        return sessions.get().sessionContext;
    }


    /**
     * Attaches a lock so that unlockSessionLocks releases it; null is ignored, and a unit of work
     * must already be begun.
     */
    public void addSessionLock(NamedLock lock) {
        if (lock==null)
            return;
        sessions.get().locks.add(lock);
    }

    /**
     * Releases every attached lock and removes it from the list even if releasing it threw an
     * exception, which is only logged.
     */
    private void unlockSessionLocks() {
        if (sessions.get()==null)
            return;
        Iterator<NamedLock> lockIterator = sessions.get().locks.iterator();
        while (lockIterator.hasNext()) {
            NamedLock lock = lockIterator.next();
            try {
                unlock(lock);
            } catch (Exception e) {
                log.error("unable to unlock lock", e);
            }
            lockIterator.remove();
        }
    }

    /**
     * Close runs even if unlock throws; close errors are only logged, while an unlock error
     * propagates.
     */
    public static void unlock(NamedLock lock) {
        if (lock == null)
            return;
        try {
            lock.unlock();
        } finally {
            try {
                lock.close();
            } catch (Exception e) {
                log.error("unable to close lock", e);
            }
        }
    }

    /**
     * Returns null for a non-owning session, so only the outer unit of work takes locks; a null
     * session still locks. The lock is not attached to any session, so pass it to addSessionLock
     * or unlock.
     */
    public static NamedLock lock(LogicalSession ls, String key){
        if (ls != null && !ls.isOwn())
            return null;
        return lockInternal(key);
    }

    public static NamedLock lock(String key){
        if (sessions.get() != null && !sessions.get().session.isOwn())
            return null;
        return lockInternal(key);
    }

    /**
     * Returns null for a blank key or when midoffice.storage.uselock is "false". Otherwise it asks
     * for the lock with 30 seconds (30000 ms) and locks it; exceptions are logged, so the caller
     * gets null if getLock failed, or the returned object if only lock() failed.
     */
    private static NamedLock lockInternal(String key) {
        if(TextUtil.isBlank(key))
            return null;
        String useLock = System.getProperty("midoffice.storage.uselock");
        if("false".equals(useLock))
            return null;
        NamedLock lock = null;
        try {
            lock = LockUtil.getLockManager().getLock(key, TimeUnit.SECONDS.toMillis(30));
            lock.lock();
        }
        catch (Exception e) {
            log.error("unable to get lock ", e);
        }
        return lock;
    }

    public static PhysicalStorageCache getCache(){
        return sessions.get() == null ? null : sessions.get().cache;
    }



}
