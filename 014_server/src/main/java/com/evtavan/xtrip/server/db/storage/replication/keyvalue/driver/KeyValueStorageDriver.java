/*
 * Contract for a key-value store of KeyValueBundle values, with configuration from a string map,
 * schema setup, health check, maintenance and disposal, plus has, get, all, put and delete by key.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver;

import java.util.Collection;
import java.util.Map;

public interface KeyValueStorageDriver {

    void configure(Map<String, String> configuration) throws Exception;

    void setupScheme(boolean cleanupMode);

    boolean checkHealth();

    void dispose();

    void maintain();

    boolean has(String key) throws Exception;

    /**
     * Unlike all, get takes a collection of section indexes.
     */
    KeyValueBundle get(String key, Collection<Integer> blobSectionsIndexes) throws Exception;

    KeyValueBundle all(String key) throws Exception;

    void put(String key, KeyValueBundle bundle) throws Exception;

    void delete(String key) throws Exception;
}
