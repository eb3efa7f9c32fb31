/*
 * Checks that ReplicationDBPropertiesStorage.putDbProperty undoes a partial write. There are two
 * substorages and the second one fails. The call must throw, and the first substorage must get the
 * old value back.
 */
package com.evtavan.xtrip.server.db.storage.replication;

import static org.junit.Assert.fail;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.service.impl.ExecutorServiceFacadeImpl;
import com.evtavan.xtrip.server.db.storage.model.DBPropertiesPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.util.Arrays;

import org.junit.Test;

public class ReplicationDBPropertiesStorageTest {

    @Test
    public void failedPutRestoresOldValueOnSucceededSubstorage() throws Exception {
        DBPropertiesPhysicalStorage okProperties = mock(DBPropertiesPhysicalStorage.class);
        DBPropertiesPhysicalStorage failedProperties = mock(DBPropertiesPhysicalStorage.class);
        // The stub fails only for key=new with null as the last argument, which is the form each
        // substorage is expected to receive.
        doThrow(new Exception("put")).when(failedProperties).putDbProperty("key", "new", null);
        PhysicalStorage ok = mock(PhysicalStorage.class);
        PhysicalStorage failed = mock(PhysicalStorage.class);
        when(ok.getDBPropertiesStorage()).thenReturn(okProperties);
        when(failed.getDBPropertiesStorage()).thenReturn(failedProperties);
        ReplicationPhysicalStorage replication = mock(ReplicationPhysicalStorage.class);
        // The count and the list are stubbed to agree: two substorages, ok first and failed
        // second.
        when(replication.getSubstorageCount()).thenReturn(2);
        when(replication.getSubstorages()).thenReturn(Arrays.asList(ok, failed));
        // A real executor is used so the per-substorage puts actually run.
        when(replication.getExecutorService()).thenReturn(new ExecutorServiceFacadeImpl());
        try {
            new ReplicationDBPropertiesStorage(replication).putDbProperty("key", "new", "old");
            fail();
        } catch (Exception expected) {
        }
        // The undo writes old back to ok in the same form, again with null as the last argument.
        verify(okProperties).putDbProperty("key", "old", null);
    }
}
