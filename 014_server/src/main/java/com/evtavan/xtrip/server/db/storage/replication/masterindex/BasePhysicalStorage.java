/*
 * Lifecycle contract for storages: create sessions from a context map, set up schema, check
 * health, maintain, dispose and report a uid.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Map;

public interface BasePhysicalStorage {

    PhysicalStorageSession createSession(Map<String, Object> context) throws Exception;

    void setupScheme(boolean cleanupMode) throws Exception;

    boolean checkHealth();

    void dispose();

    void maintain() throws Exception;

    String getUid();
}
