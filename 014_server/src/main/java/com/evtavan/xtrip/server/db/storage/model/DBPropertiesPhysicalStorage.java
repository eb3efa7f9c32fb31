/*
 * Declares a string key-value store of database properties that are written with a version and
 * read by id or all at once.
 */
package com.evtavan.xtrip.server.db.storage.model;

import java.util.Map;

public interface DBPropertiesPhysicalStorage {
    void putDbProperty(String id, String version, String value) throws Exception;
    String getDbProperty(String id) throws Exception;
    Map<String,String> getAllKeys() throws Exception;
}
