package com.evtavan.xtrip.server.db.storage.replication.archive;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.replication.operation.PhysicalStorageOperation;

/**
 * Helper class for Archive storage
 */
class InvocationHelper {
    /**
     * Executes operation
     * @param operation operation instance
     * @param storage ArchivePhysicalStorage instance
     * @param session PhysicalStorageSession instance
     * @param clazz asset or dictionary class
     * @throws Exception
     */
    static void invoke(PhysicalStorageOperation operation, ArchivePhysicalStorage storage, PhysicalStorageSession session, Class<?> clazz) throws Exception {
        // The session must be an ArchivePhysicalStorageSession; any other type fails with
        // ClassCastException.
        ArchivePhysicalStorageSession castedSession = (ArchivePhysicalStorageSession) session;
        // Recorded before execution, so an operation that fails partway is still replayed by a
        // restore.
        castedSession.addOperation(operation, clazz);
        operation.execute(storage.getSubstorage(clazz), castedSession.getSubsession(clazz));
    }
}
