/*
 * Index side of bulk dictionary storage, which adds loading a list of bulk dictionary metadata
 * within a session to the shared update and delete.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.server.db.storage.model.PhysicalBulkDictionaryMetadata;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.List;

public interface BulkDictionaryIndexPhysicalStorage extends BaseBulkDictionaryPhysicalStorage {

    List<PhysicalBulkDictionaryMetadata<?>> loadMetadata(PhysicalStorageSession session) throws Exception;

}
