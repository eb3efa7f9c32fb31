/*
 * Routes writes to one bound substorage and records them as operations, then on commit applies
 * them to every substorage of the replication storage in parallel. On commit, the bound substorage
 * commits its own subsession. Each other substorage gets a fresh session in which the recorded
 * operations are replayed in order and then committed. If any substorage fails, every substorage
 * whose commit succeeded has the operations restored in reverse order, and the first failure is
 * rethrown. begin, rollback and close clear the recorded operations before delegating to the bound
 * subsession, so operations never carry over between transactions.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.PhysicalStorageOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReplicationPhysicalStorageSession implements PhysicalStorageSession {

    final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Substorage that receives the caller's writes directly through boundSubsession; during commit
     * it is recognised by reference and only committed, not replayed.
     */
    final PhysicalStorage boundSubstorage;
    final PhysicalStorageSession boundSubsession;
    final ReplicationPhysicalStorage replicationStorage;
    /**
     * Operations in the order they were added. The commit and restore tasks read this list from
     * executor threads, so it must not change while commit runs.
     */
    final List<PhysicalStorageOperation> operations = new ArrayList<>();
    /**
     * Passed unchanged to createSession for every extra subsession opened during commit or
     * restore.
     */
    final Map<String, Object> context;

    public ReplicationPhysicalStorageSession(PhysicalStorage boundSubstorage, PhysicalStorageSession boundSubsession, ReplicationPhysicalStorage replicationStorage, Map<String, Object> context) {
        this.boundSubstorage = boundSubstorage;
        this.boundSubsession = boundSubsession;
        this.replicationStorage = replicationStorage;
        this.context = context;
    }

    public PhysicalStorage getBoundSubstorage() {
        return boundSubstorage;
    }

    public PhysicalStorageSession getBoundSubsession() {
        return boundSubsession;
    }

    public ReplicationPhysicalStorage getReplicationStorage() {
        return replicationStorage;
    }

    /**
     * Добавление операции в лист операций на исполнение
     *
     * @param operation добавляемая операция
     */
    public void addOperation(PhysicalStorageOperation operation) {
        // Nothing is checked or deduplicated: adding the same operation twice makes it replay
        // twice on every non-bound substorage.
        operations.add(operation);
    }

    public Map<String, Object> getContext() {
        return context;
    }

    /**
     * Открытие сессии
     */
    @Override
    public void begin() throws Exception {
        // Clearing first means operations from an earlier, unfinished transaction are not replayed
        // in this one.
        operations.clear();
        boundSubsession.begin();
    }

    /**
     * Проверка открыта ли сессия
     *
     * @return true, если связанная подсессия открыта
     */
    @Override
    public boolean isOpen() {
        return boundSubsession.isOpen();
    }

    /**
     * One task per substorage index; it looks up the substorage by index so the result order
     * matches the order of getSubstorages().
     */
    private class CommitCallable implements Callable<Object> {
        private final int idx;
        private final String user;

        CommitCallable(int idx, String user) {
            this.idx = idx;
            this.user = user;
        }

        @Override
        public Object call() throws Exception {
            PhysicalStorage substorage = replicationStorage.getSubstorages().get(idx);
            log.debug(String.format("|substorage=%s| BEGIN commit", substorage.getUid()));
            // The user was captured on the thread that called commit(); it is set again here
            // because this task runs on an executor thread.
            LogicalStorage.get().setUser(user);
            log.debug(String.format("|substorage=%s| set user %s", substorage.getUid(), user));
            try {
                // The bound substorage already holds the changes in its open subsession, so
                // replaying the operations there would apply them a second time.
                if (substorage == boundSubstorage) {
                    log.debug(String.format("|substorage=%s| substorage is the bound one", substorage.getUid()));
                    try {
                        boundSubsession.commit();
                        log.debug(String.format("|substorage=%s| bound subsession commit succeeded", substorage.getUid()));
                    } catch (Throwable t) {
                        log.error(String.format("|substorage=%s| bound subsession commit failed", substorage.getUid()), t);
                        // If rollback itself throws, that exception escapes instead of the wrapped
                        // commit failure.
                        boundSubsession.rollback();
                        log.debug(String.format("|substorage=%s| bound subsession rollback succeeded", substorage.getUid()));
                        throw new Exception("failed", t);
                    }
                } else {
                    // Other substorages replay every recorded operation in a new session, commit,
                    // and on any failure roll back and rethrow; the finally block closes the
                    // session in both cases.
                    PhysicalStorageSession subsession =
                            substorage.createSession(context);
                    try {
                        log.debug(String.format("|substorage=%s| subsession created", substorage.getUid()));
                        subsession.begin();
                        log.debug(String.format("|substorage=%s| subsession opened", substorage.getUid()));
                        try {
                            // Size is read once so the loop and the "(i of n)" log use the same
                            // count.
                            int operationsSize = operations.size();
                            for (int i = 0; i < operationsSize; i++) {
                                PhysicalStorageOperation operation = operations.get(i);
                                operation.execute(substorage, subsession);
                                log.debug(String.format("|substorage=%s| operation executed (%d of %d) // %s",
                                        substorage.getUid(), i + 1, operationsSize, operation.toString()));
                            }
                            subsession.commit();
                            log.debug(String.format("|substorage=%s| subsession commit succeeded", substorage.getUid()));
                        } catch (Throwable t) {
                            log.error(String.format("|substorage=%s| subsession commit failed", substorage.getUid()), t);
                            subsession.rollback();
                            log.debug(String.format("|substorage=%s| subsession rollback succeeded", substorage.getUid()));
                            throw new Exception("failed", t);
                        }
                    } finally {
                        subsession.close();
                        log.debug(String.format("|substorage=%s| subsession closed", substorage.getUid()));
                    }
                }
            } finally {
                log.debug(String.format("|substorage=%s| END commit", substorage.getUid()));
            }
            return null;
        }
    }

    /**
     * Undoes the recorded operations on one substorage whose commit succeeded, in a new session of
     * its own; this includes the bound substorage, whose subsession has already been committed.
     */
    private class RestoreCallable implements Callable<Object> {
        /**
         * The ".RESTORE" suffix gives restore logging its own logger name, so it can be configured
         * apart from commit logging.
         */
        private final Logger restoreLog =
                LoggerFactory.getLogger(String.format("%s.%s", ReplicationPhysicalStorageSession.class.getName(), "RESTORE"));

        private final int idx;
        private final String user;

        RestoreCallable(int idx, String user) {
            this.idx = idx;
            this.user = user;
        }

        @Override
        public Object call() throws Exception {
            PhysicalStorage substorage = replicationStorage.getSubstorages().get(idx);
            restoreLog.debug(String.format("|substorage=%s| BEGIN restore", substorage.getUid()));
            LogicalStorage.get().setUser(user);
            restoreLog.debug(String.format("|substorage=%s| set user %s", substorage.getUid(), user));
            try {
                PhysicalStorageSession subsession =
                        substorage.createSession(context);
                try {
                    restoreLog.debug(String.format("|substorage=%s| subsession created", substorage.getUid()));
                    subsession.begin();
                    restoreLog.debug(String.format("|substorage=%s| subsession opened", substorage.getUid()));
                    try {
                        int operationsSize = operations.size();
                        // Operations are restored last to first. For example, with [save X, delete
                        // Y], Y is restored before X, so each step sees the state that followed
                        // its own execution.
                        for (int i = operationsSize - 1; i >= 0; i--) {
                            PhysicalStorageOperation operation = operations.get(i);
                            operation.restore(substorage, subsession);
                            restoreLog.debug(String.format("|substorage=%s| operation restored (%d of %d) // %s",
                                    substorage.getUid(), i + 1, operationsSize, operation.toString()));
                        }
                        subsession.commit();
                        restoreLog.debug(String.format("|substorage=%s| subsession commit succeeded", substorage.getUid()));
                    } catch (Throwable t) {
                        restoreLog.error(String.format("|substorage=%s| subsession commit failed", substorage.getUid()), t);
                        subsession.rollback();
                        restoreLog.debug(String.format("|substorage=%s| subsession rollback succeeded", substorage.getUid()));
                        throw new Exception("failed", t);
                    }
                } finally {
                    subsession.close();
                    restoreLog.debug(String.format("|substorage=%s| subsession closed", substorage.getUid()));
                }
            } finally {
                restoreLog.debug(String.format("|substorage=%s| END restore", substorage.getUid()));
            }
            return null;
        }
    }

    /**
     * Параллельная фиксация во всех подхранилищах. Если хотя бы одна фиксация терпит неудачу,
     * в успешно зафиксированных подхранилищах операции восстанавливаются
     */
    @Override
    public void commit() throws Exception {
        // Builds one task per substorage, each holding the calling thread's current user.
        List<CommitCallable> commits = new ArrayList<>(replicationStorage.getSubstorageCount());
        for (int i = 0; i < replicationStorage.getSubstorageCount(); i++) {
            commits.add(new CommitCallable(i, LogicalStorage.get().getUser()));
        }
        // invokeAll blocks until every task has finished, so all futures are complete when the
        // loop below reads them.
        List<Future<Object>> futures = replicationStorage.getExecutorService().invokeAll(commits);
        Map<Integer, Boolean> success = new HashMap<>();
        Throwable error = null;
        // Futures come back in task order, so index i is also the substorage index. A failed task
        // surfaces here as an ExecutionException wrapping its "failed" exception.
        for (int i = 0; i < futures.size(); i++) {
            try {
                futures.get(i).get();
                success.put(i, Boolean.TRUE);
            } catch (Throwable t) {
                success.put(i, Boolean.FALSE);
                // Only the first failure in index order is kept as the cause; later failures are
                // only logged by their tasks.
                if (error == null) error = t;
            }
        }

        if (error != null) {
            List<RestoreCallable> restores = new ArrayList<>();
            // Example: with three substorages where index 1 fails, restores run for 0 and 2. An
            // index recorded as FALSE gets no restore, since its subsession was already rolled
            // back.
            for (Map.Entry<Integer, Boolean> entry : success.entrySet()) {
                if (entry.getValue()) {
                    restores.add(new RestoreCallable(entry.getKey(), LogicalStorage.get().getUser()));
                }
            }
            // Waits for all restores, but their futures are ignored, so a failed restore is
            // visible only in the RESTORE log.
            replicationStorage.getExecutorService().invokeAll(restores);
            throw new Exception("commit failed", error);
        }
    }


    /**
     * Очистка операций и откат связанной подсессии
     */
    @Override
    public void rollback() throws Exception {
        // Only the bound subsession is rolled back; other substorages have sessions open only
        // inside commit.
        operations.clear();
        boundSubsession.rollback();
    }

    /**
     * Закрытие сессии
     */
    @Override
    public void close() throws Exception {
        // Clears operations so a closed session cannot replay them on a later commit.
        operations.clear();
        boundSubsession.close();
    }
}
