/*
 * Checks the undo path of KeyValueMasterPhysicalStorageSession.commit. When the third operation
 * fails to execute, the earlier ones are restored, and restoring continues past second's restore
 * failure to reach first. The thrown exception's cause must be the execute error, not the restore
 * error.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class KeyValueMasterPhysicalStorageSessionTest {

    @Test
    public void failedCommitRestoresEarlierOperationsAfterRestoreFailure() throws Exception {
        KeyValueOperation first = mock(KeyValueOperation.class);
        KeyValueOperation second = mock(KeyValueOperation.class);
        KeyValueOperation third = mock(KeyValueOperation.class);
        // This failure must not stop first from being restored.
        doThrow(new IllegalStateException("restore")).when(second).restore();
        doThrow(new IllegalStateException("execute")).when(third).execute();
        KeyValueMasterPhysicalStorageSession session = new KeyValueMasterPhysicalStorageSession();
        session.begin();
        session.addOperation(first);
        session.addOperation(second);
        session.addOperation(third);
        Exception failure = null;
        try {
            session.commit();
        } catch (Exception e) {
            failure = e;
        }
        verify(first).restore();
        // If commit did not throw, failure is still null and this line fails the test with a
        // NullPointerException.
        assertEquals("execute", failure.getCause().getMessage());
    }
}
