/*
 * Spans one master session and one index session, running begin, commit, rollback and close on
 * both in parallel through the parent storage's pool. Operations recorded with addOperation are
 * kept for the current transaction, and begin clears them. If commit succeeds on one side but
 * fails on the other, the committed side is undone: a fresh session is opened on that side's
 * storage, the recorded operations are restored in reverse order, and the commit error is
 * rethrown. Each method waits for both tasks and reports a single failure only after logging each
 * side.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.PhysicalStorageOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterIndexPhysicalStorageSession implements PhysicalStorageSession {
  final Logger log = LoggerFactory.getLogger(getClass());
  private final PhysicalStorageSession masterSession;
  private final PhysicalStorageSession indexSession;
  final MasterIndexPhysicalStorage masterIndexStorage;
  /**
   * Filled by addOperation on the caller's thread and read by RestoreCallable on pool threads
   * after a half-failed commit.
   */
  final List<PhysicalStorageOperation> operations = new ArrayList<>();
  /**
   * The context the session was created with, reused to open restore sessions.
   */
  final Map<String, Object> context;

  public MasterIndexPhysicalStorageSession(PhysicalStorageSession masterSession, PhysicalStorageSession indexSession, MasterIndexPhysicalStorage masterIndexStorage, Map<String, Object> context) {
    this.masterSession = masterSession;
    this.indexSession = indexSession;
    this.masterIndexStorage = masterIndexStorage;
    this.context = context;
  }

  public PhysicalStorageSession getMasterSession() {
    return masterSession;
  }

  public PhysicalStorageSession getIndexSession() {
    return indexSession;
  }

  public void addOperation(PhysicalStorageOperation operation) {
    operations.add(operation);
  }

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
    // Cleared first so that a restore after this transaction only replays operations added since
    // this begin.
    operations.clear();
    var tasks = new ArrayList<BeginCallable>(2);
    tasks.add(new BeginCallable(masterSession));
    tasks.add(new BeginCallable(indexSession));
    var futures = masterIndexStorage.getExecutorService().invokeAll(tasks);
    var success = true;
    try {
      futures.get(0).get();
      log.debug("begin succeeded for master session");
    } catch (Throwable t) {
      success = false;
      log.error("begin failed for master session", t);
    }
    try {
      futures.get(1).get();
      log.debug("begin succeeded for index session");
    } catch (Throwable t) {
      success = false;
      log.error("begin failed for index session", t);
    }
    if (!success) {
      throw new Exception("begin failed");
    }
  }

  @Override
  public boolean isOpen() {
    // True while either side is open; close checks each side separately.
    return masterSession.isOpen() || indexSession.isOpen();
  }

  /**
   * An inner (non-static) class so it logs through the enclosing session's logger.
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
        // Applies the user that commit read on the calling thread before committing on this pool
        // thread.
        LogicalStorage.get().setUser(user);
        log.debug(String.format("|%s| set user %s", id, user));
        try {
          session.commit();
          log.debug(String.format("|%s| session commit succeeded", id));
        } catch (Throwable t) {
          log.error(String.format("|%s| session commit failed", id), t);
          // The failed side rolls back its own session before the wrapped exception marks the
          // future as failed. If the rollback throws, that exception propagates instead of the
          // wrapper.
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

  private class RestoreCallable implements Callable<Object> {
    /**
     * A separate logger named with a RESTORE suffix, so restore tracing can be configured apart
     * from the session log.
     */
    private final Logger restoreLog = LoggerFactory.getLogger(String.format("%s.%s", MasterIndexPhysicalStorageSession.class.getName(), "RESTORE"));
    private final PhysicalStorage storage;
    private final String id;
    private final String user;

    RestoreCallable(PhysicalStorage storage, String id, String user) {
      this.storage = storage;
      this.id = id;
      this.user = user;
    }

    @Override
    public Object call() throws Exception {
      restoreLog.debug(String.format("|%s| BEGIN restore", id));
      LogicalStorage.get().setUser(user);
      restoreLog.debug(String.format("|%s| set user %s", id, user));
      PhysicalStorageSession session = null;
      try {
        try {
          // Opens a new session on the proxy storage rather than reusing the already committed
          // session.
          session = storage.createSession(context);
        } catch (Exception e) {
          restoreLog.error("unable to create session", e);
          throw e;
        }
        try {
          restoreLog.debug(String.format("|%s| rollback session created", id));
          session.begin();
          restoreLog.debug(String.format("|%s| rollback session opened", id));
          try {
            int operationsSize = operations.size();
            // operations are undone in reverse order
            for (var i = operationsSize - 1; i >= 0; i--) {
              var operation = operations.get(i);
              // For operations A, B, C, the loop restores C, then B, then A and logs 3 of 3, 2 of
              // 3, 1 of 3. The first failure stops the loop and rolls back the restore session.
              operation.restore(storage, session);
              restoreLog.debug(String.format("|%s| operation restored (%d of %d) // %s", id, i + 1, operationsSize, operation.toString()));
            }
            session.commit();
            restoreLog.debug(String.format("|%s| rollback session commit succeeded", id));
          } catch (Throwable t) {
            restoreLog.error(String.format("|%s| rollback session commit failed", id), t);
            session.rollback();
            restoreLog.debug(String.format("|%s| rollback session rollback succeeded", id));
            throw new Exception("failed", t);
          }
        } finally {
          // Runs on both the success and failure paths, so the restore session is always closed
          // once it exists.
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
    var commits = new ArrayList<CommitCallable>(2);
    // The current user is read on the calling thread and handed to each task.
    commits.add(new CommitCallable(masterSession, "master", LogicalStorage.get().getUser()));
    commits.add(new CommitCallable(indexSession, "index", LogicalStorage.get().getUser()));
    var futures = masterIndexStorage.getExecutorService().invokeAll(commits);
    var masterSuccess = true;
    var indexSuccess = true;
    Throwable error = null;
    try {
      futures.get(0).get();
    } catch (Throwable t) {
      masterSuccess = false;
      // The first error seen is kept: when both sides fail, the master's error becomes the cause.
      error = t;
    }
    try {
      futures.get(1).get();
    } catch (Throwable t) {
      indexSuccess = false;
      if (error == null) {
        error = t;
      }
    }
    // Both sides ok: error stays null and commit returns. One side failed: only the side that
    // succeeded gets a RestoreCallable. Both failed: the list stays empty and only the exception
    // is thrown.
    if (error != null) {
      // undo the recorded operations on whichever side did commit
      var restores = new ArrayList<RestoreCallable>();
      if (masterSuccess) {
		// Storage for restoring the master side: a PhysicalStorageOperationProxy over the master's
		// entity (through the master-specific entity proxy), dictionary, bulk dictionary and asset
		// storages, plus a Callable that opens a master session with this context.
		restores.add(new RestoreCallable(new PhysicalStorageOperationProxy(new EntityMasterPhysicalStorageOperationProxy(masterIndexStorage.getMasterStorage().getEntityStorage()),
				new DictionaryPhysicalStorageOperationProxy(masterIndexStorage.getMasterStorage().getDictionaryStorage()),
				new BulkDictionaryPhysicalStorageOperationProxy(masterIndexStorage.getMasterStorage().getBulkDictionaryStorage()),
				new AssetPhysicalStorageOperationProxy(masterIndexStorage.getMasterStorage().getAssetStorage()),
				new Callable<PhysicalStorageSession>() {
					@Override
					public PhysicalStorageSession call() throws Exception {
						return masterIndexStorage.getMasterStorage().createSession(context);
					}
				}), "master", LogicalStorage.get().getUser()));
      }
      if (indexSuccess) {
		// Same structure as the master branch, but built over the index storage and using the
		// index-specific entity proxy.
		restores.add(new RestoreCallable(new PhysicalStorageOperationProxy(new EntityIndexPhysicalStorageOperationProxy(masterIndexStorage.getIndexStorage().getEntityStorage()),
				new DictionaryPhysicalStorageOperationProxy(masterIndexStorage.getIndexStorage().getDictionaryStorage()),
				new BulkDictionaryPhysicalStorageOperationProxy(masterIndexStorage.getIndexStorage().getBulkDictionaryStorage()),
				new AssetPhysicalStorageOperationProxy(masterIndexStorage.getIndexStorage().getAssetStorage()),
				new Callable<PhysicalStorageSession>() {
					@Override
					public PhysicalStorageSession call() throws Exception {
						return masterIndexStorage.getIndexStorage().createSession(context);
					}
				}), "index", LogicalStorage.get().getUser()));
      }
      if (restores.size() > 0) {
        // Restore outcomes are not inspected: their futures are dropped, and failures show up only
        // in the RESTORE log.
        masterIndexStorage.getExecutorService().invokeAll(restores);
      }
      // Thrown whether or not the restore worked, with the first commit error as cause.
      throw new Exception("commit failed", error);
    }
  }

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
    var tasks = new ArrayList<RollbackCallable>(2);
    tasks.add(new RollbackCallable(masterSession));
    tasks.add(new RollbackCallable(indexSession));
    // Both sides are asked to roll back even if one of them fails.
    var futures = masterIndexStorage.getExecutorService().invokeAll(tasks);
    var success = true;
    try {
      futures.get(0).get();
      log.debug("rollback succeeded for master session");
    } catch (Throwable t) {
      success = false;
      log.error("rollback failed for master session", t);
    }
    try {
      futures.get(1).get();
      log.debug("rollback succeeded for index session");
    } catch (Throwable t) {
      success = false;
      log.error("rollback failed for index session", t);
    }
    if (!success) {
      throw new Exception("rollback failed");
    }
  }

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
    var tasks = new ArrayList<CloseCallable>(2);
    // Kept in step with tasks, so futures.get(i) and openSessions.get(i) refer to the same side.
    var openSessions = new ArrayList<String>();
    if (masterSession.isOpen()) {
      tasks.add(new CloseCallable(masterSession));
      openSessions.add("master");
    } else {
      log.debug("master session is already closed");
    }
    if (indexSession.isOpen()) {
      tasks.add(new CloseCallable(indexSession));
      openSessions.add("index");
    } else {
      log.debug("index session is already closed");
    }
    // When neither side is open, tasks is empty, invokeAll returns no futures and the loop does
    // nothing.
    var futures = masterIndexStorage.getExecutorService().invokeAll(tasks);
    var success = true;
    for (var i = 0; i < openSessions.size(); i++) {
      try {
        futures.get(i).get();
        log.debug(String.format("close succeeded for %s session", openSessions.get(i)));
      } catch (Throwable t) {
        success = false;
        log.error(String.format("close failed for %s session", openSessions.get(i)), t);
      }
    }
    if (!success) {
      throw new Exception("begin failed");
    }
  }

}
