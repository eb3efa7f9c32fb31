/*
 * Picks a substorage uid per session context, plus one for DB properties.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import java.util.Map;

public interface StickyPhysicalStoragePolicy {
    String getSubstorageUid(Map<String, Object> context);
    String getDBPropertiesSubstorageUid();
}
