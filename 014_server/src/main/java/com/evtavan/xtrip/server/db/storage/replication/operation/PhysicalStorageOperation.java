/*
 * Contract for one step run against a physical storage within a session: execute applies the
 * change, restore is its counterpart, and both may throw.
 */
package com.evtavan.xtrip.server.db.storage.replication.operation;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public interface PhysicalStorageOperation {

    void execute(PhysicalStorage storage, PhysicalStorageSession session) throws Exception;

    void restore(PhysicalStorage storage, PhysicalStorageSession session) throws Exception;
}
