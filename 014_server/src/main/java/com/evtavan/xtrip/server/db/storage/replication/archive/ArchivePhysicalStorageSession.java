/*
 * Pairs a main and an archive PhysicalStorageSession and drives both through begin, commit,
 * rollback and close. Each pair of calls runs in parallel on the ExecutorService of the
 * ArchivePhysicalStorage, and both outcomes are collected before returning. Requests are routed
 * per class: isArchived on the storage picks the subsession in getSubsession and the operation
 * list in addOperation, so operations are recorded next to the subsession they ran on. begin
 * clears both lists, and they then fill up until commit. If only one side commits, commit replays
 * that side's recorded operations in reverse through their restore method on a new session, and
 * still throws.
 */
package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.common.model.MultiException;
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

/**
 * PhysicalStorageSession implementation for archive storage
 */
public class ArchivePhysicalStorageSession implements PhysicalStorageSession {
    /**
     * Shared by the non-static callables below, which log through it from executor threads.
     */
    final Logger log = LoggerFactory.getLogger(getClass());
    private final PhysicalStorageSession mainSession;
    private final PhysicalStorageSession archiveSession;
    final ArchivePhysicalStorage archiveStorage;
    /**
     * Operations executed against the main subsession since the last begin; commit undoes them if
     * only the main side committed.
     */
    private final List<PhysicalStorageOperation> mainOperations = new ArrayList<PhysicalStorageOperation>();
    /**
     * Same as mainOperations, for the archive subsession.
     */
    private final List<PhysicalStorageOperation> archiveOperations = new ArrayList<PhysicalStorageOperation>();
    /**
     * Handed to createSession when a restore needs a new session on a substorage.
     */
    final Map<String, Object> context;

    /**
     * Default constructor
     *
     * @param mainSession    PhysicalStorageSession instance for main storage
     * @param archiveSession PhysicalStorageSession instance for archive storage
     * @param archiveStorage ArchivePhysicalStorage instance
     * @param context        context map
     */
    public ArchivePhysicalStorageSession(PhysicalStorageSession mainSession, PhysicalStorageSession archiveSession, ArchivePhysicalStorage archiveStorage, Map<String, Object> context) {
        this.mainSession = mainSession;
        this.archiveSession = archiveSession;
        this.archiveStorage = archiveStorage;
        this.context = context;
    }

    public PhysicalStorageSession getMainSession() {
        return mainSession;
    }

    public PhysicalStorageSession getArchiveSession() {
        return archiveSession;
    }

    /**
     * Returns corresponding substorage session by clazz
     *
     * @param clazz asset or dictionary class
     * @return subsession
     */
    public PhysicalStorageSession getSubsession(Class<?> clazz) {
        // isArchived is the single routing rule here; addOperation uses the same test, so an
        // operation is recorded beside the subsession that this method returns for the same class.
        return archiveStorage.isArchived(clazz) ? archiveSession : mainSession;
    }

    /**
     * Adds operation to corresponding collection
     *
     * @param operation operation instance
     * @param clazz     asset or dictionary class
     */
    public void addOperation(PhysicalStorageOperation operation, Class<?> clazz) {
        (archiveStorage.isArchived(clazz) ? archiveOperations : mainOperations).add(operation);
    }

    /**
     * Callable for main/archive substorages "begin" task in ExecutorService
     */
    private static class BeginCallable implements Callable<Object> {
        private final PhysicalStorageSession session;

        BeginCallable(PhysicalStorageSession session) {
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
        // Dropping the previous transaction's operations keeps a later failed commit from undoing
        // work that was already final.
        mainOperations.clear();
        archiveOperations.clear();
        List<BeginCallable> tasks = new ArrayList<BeginCallable>(2);
        tasks.add(new BeginCallable(mainSession));
        tasks.add(new BeginCallable(archiveSession));
        // invokeAll waits for both tasks and returns futures in task order, so index 0 is main and
        // index 1 is archive.
        List<Future<Object>> futures = archiveStorage.getExecutorService().invokeAll(tasks);
        List<Throwable> exceptions = new ArrayList<Throwable>(2);
        try {
            // get rethrows a task failure wrapped in ExecutionException; every throwable is
            // collected, so the archive result is still checked when main fails.
            futures.get(0).get();
            log.debug("begin succeeded for main session");
        } catch (Throwable t) {
            exceptions.add(t);
            log.warn("begin failed for main session", t);
        }

        try {
            futures.get(1).get();
            log.debug("begin succeeded for archive session");
        } catch (Throwable t) {
            exceptions.add(t);
            log.warn("begin failed for archive session", t);
        }

        // With one or two failures, all causes reach the caller in one MultiException; with none,
        // begin returns normally.
        if (!exceptions.isEmpty())
            throw new MultiException(exceptions);
    }

    @Override
    public boolean isOpen() {
        // True while either side is open, so a pair where only one session is open still reports
        // open.
        return mainSession.isOpen() || archiveSession.isOpen();
    }

    /**
     * Callable for main/archive substorages "commit" task in ExecutorService
     */
    private class CommitCallable implements Callable<Object> {
        private final PhysicalStorageSession session;
        private final String id;
        private final String user;

        CommitCallable(PhysicalStorageSession session, String id, String user) {
            this.session = session;
            this.id = id;
            this.user = user;
        }

        @Override
        public Object call() throws Exception {
            log.debug(String.format("|%s| BEGIN commit", id));
            try {
                // Applies the user that commit read on the calling thread when it built this task,
                // so the commit runs under that user on the executor thread.
                LogicalStorage.get().setUser(user);
                log.debug(String.format("|%s| set user %s", id, user));
                try {
                    session.commit();
                    log.debug(String.format("|%s| session commit succeeded", id));
                } catch (Throwable t) {
                    log.warn(String.format("|%s| session commit failed", id), t);
                    // On failure this subsession is rolled back before the wrapper is thrown; if
                    // rollback itself throws, that exception propagates instead of the wrapped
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
     * Callable for main/archive substorages "rollback operations" task in ExecutorService
     */
    private class RestoreCallable implements Callable<Object> {
        /**
         * Named after the outer class with a .RESTORE suffix, so restore logging can be filtered
         * apart from the session log.
         */
        private final Logger restoreLog = LoggerFactory.getLogger(String.format("%s.%s", ArchivePhysicalStorageSession.class.getName(), "RESTORE"));
        private final PhysicalStorage storage;
        private final String id;
        private final String user;
        /**
         * Filled by copying in the constructor, so later changes to the session's operation list
         * do not reach this task.
         */
        private final List<PhysicalStorageOperation> operations = new ArrayList<PhysicalStorageOperation>();

        RestoreCallable(PhysicalStorage storage, String id, String user, List<PhysicalStorageOperation> operations) {
            this.storage = storage;
            this.id = id;
            this.user = user;
            this.operations.addAll(operations);
        }

        @Override
        public Object call() throws Exception {
            restoreLog.debug(String.format("|%s| BEGIN restore", id));
            LogicalStorage.get().setUser(user);
            restoreLog.debug(String.format("|%s| set user %s", id, user));
            PhysicalStorageSession session = null;
            try {
                try {
                    // The original subsession has already committed, so the undo runs in its own
                    // session built with the shared context; if creation fails the error is logged
                    // and rethrown before the inner try, so there is no session to close.
                    session = storage.createSession(context);
                } catch (Exception e) {
                    restoreLog.warn("unable to create session", e);
                    throw e;
                }
                try {
                    restoreLog.debug(String.format("|%s| rollback session created", id));
                    session.begin();
                    restoreLog.debug(String.format("|%s| rollback session opened", id));
                    try {
                        int operationsSize = operations.size();
                        // Walks backwards so the newest change is undone first: with operations A,
                        // B, C it restores C, then B, then A, logging 3 of 3, 2 of 3, 1 of 3.
                        for (int i = operationsSize - 1; i >= 0; i--) {
                            PhysicalStorageOperation operation = operations.get(i);
                            operation.restore(storage, session);
                            restoreLog.debug(String.format("|%s| operation restored (%d of %d) // %s", id, i + 1, operationsSize, operation.toString()));
                        }
                        session.commit();
                        restoreLog.debug(String.format("|%s| rollback session commit succeeded", id));
                    } catch (Throwable t) {
                        restoreLog.warn(String.format("|%s| rollback session commit failed", id), t);
                        // A failure in any restore or in the commit rolls this undo session back
                        // and is rethrown wrapped.
                        session.rollback();
                        restoreLog.debug(String.format("|%s| rollback session rollback succeeded", id));
                        throw new Exception("failed", t);
                    }
                } finally {
                    // Runs whether the undo committed or failed, once the session exists.
                    session.close();
                    restoreLog.debug(String.format("|%s| rollback session closed", id));
                }
            } finally {
                restoreLog.debug(String.format("|%s| END restore", id));
            }
            return null;
        }
    }

    @Override
    public void commit() throws Exception {
        List<CommitCallable> commits = new ArrayList<CommitCallable>(2);
        // The user is read here on the calling thread and handed to each task.
        commits.add(new CommitCallable(mainSession, "main", LogicalStorage.get().getUser()));
        commits.add(new CommitCallable(archiveSession, "archive", LogicalStorage.get().getUser()));
        // Both subsessions commit in parallel; each task rolls its own side back if its commit
        // fails.
        List<Future<Object>> futures = archiveStorage.getExecutorService().invokeAll(commits);
        boolean mainSuccess = true;
        boolean archiveSuccess = true;
        // Holds the first failure, the main one if both failed; it becomes the cause of the
        // exception thrown below.
        Throwable error = null;
        try {
            futures.get(0).get();
        } catch (Throwable t) {
            mainSuccess = false;
            error = t;
        }
        try {
            futures.get(1).get();
        } catch (Throwable t) {
            archiveSuccess = false;
            if (error == null)
                error = t;
        }
        // Compensation for a partial commit: only a side that committed is restored. Example: main
        // commits and archive fails, so one RestoreCallable replays mainOperations against the
        // main substorage; if both fail, the list stays empty and nothing is submitted.
        if (error != null) {
            List<RestoreCallable> restores = new ArrayList<RestoreCallable>();
            if (mainSuccess)
                restores.add(new RestoreCallable(archiveStorage.getMainSubstorage(), "main", LogicalStorage.get().getUser(), mainOperations));
            if (archiveSuccess)
                restores.add(new RestoreCallable(archiveStorage.getArchiveSubstorage(), "archive", LogicalStorage.get().getUser(), archiveOperations));
            if (restores.size() > 0)
                archiveStorage.getExecutorService().invokeAll(restores);
            throw new Exception("commit failed", error);
        }
    }

    /**
     * Callable for main/archive substorages "rollback" task in ExecutorService
     */
    private static class RollbackCallable implements Callable<Object> {
        private final PhysicalStorageSession session;

        RollbackCallable(PhysicalStorageSession session) {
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
        List<RollbackCallable> tasks = new ArrayList<RollbackCallable>(2);
        tasks.add(new RollbackCallable(mainSession));
        tasks.add(new RollbackCallable(archiveSession));
        // Both rollbacks are awaited even if one fails, and each failure is logged.
        List<Future<Object>> futures = archiveStorage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        try {
            futures.get(0).get();
            log.debug("rollback succeeded for main session");
        } catch (Throwable t) {
            success = false;
            log.warn("rollback failed for main session", t);
        }
        try {
            futures.get(1).get();
            log.debug("rollback succeeded for archive session");
        } catch (Throwable t) {
            success = false;
            log.warn("rollback failed for archive session", t);
        }
        // Thrown with no cause attached; the individual failures appear only in the log.
        if (!success)
            throw new Exception("rollback failed");
    }

    /**
     * Callable for main/archive substorages "close" task in ExecutorService
     */
    private static class CloseCallable implements Callable<Object> {
        private final PhysicalStorageSession session;

        CloseCallable(PhysicalStorageSession session) {
            this.session = session;
        }

        @Override
        public Object call() throws Exception {
            session.close();
            return null;
        }
    }

    @Override
    public void close() throws Exception {
        List<CloseCallable> tasks = new ArrayList<CloseCallable>(2);
        List<String> openSessions = new ArrayList<String>();
        // Only open sessions get a close task; openSessions receives a name each time a task is
        // added, so its indexes match the futures.
        if (mainSession.isOpen()) {
            tasks.add(new CloseCallable(mainSession));
            openSessions.add("main");
        } else {
            log.debug("main session is already closed");
        }
        if (archiveSession.isOpen()) {
            tasks.add(new CloseCallable(archiveSession));
            openSessions.add("archive");
        } else {
            log.debug("archive session is already closed");
        }
        // With both sessions already closed the task list is empty, the loop does not run and
        // close returns normally.
        List<Future<Object>> futures = archiveStorage.getExecutorService().invokeAll(tasks);
        boolean success = true;
        for (int i = 0; i < openSessions.size(); i++) {
            try {
                futures.get(i).get();
                log.debug(String.format("close succeeded for %s session", openSessions.get(i)));
            } catch (Throwable t) {
                success = false;
                log.warn(String.format("close failed for %s session", openSessions.get(i)), t);
            }
        }
        if (!success)
            throw new Exception("close failed");
    }
}
