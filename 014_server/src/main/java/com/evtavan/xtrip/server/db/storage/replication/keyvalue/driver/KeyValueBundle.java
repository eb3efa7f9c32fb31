package com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver;

import java.util.HashMap;
import java.util.Map;

/**
 * Value stored under one key: a metadata blob and numbered blob sections (versions); a section
 * may hold null.
 */
public class KeyValueBundle {

    private byte[] metadata;

    /**
     * Keyed by section number; getVersions() hands out this map itself, so callers change it in
     * place.
     */
    private final Map<Integer, byte[]> versions = new HashMap<>();

    public byte[] getMetadata() {
        return metadata;
    }

    public void setMetadata(byte[] value) {
        this.metadata = value;
    }

    public Map<Integer, byte[]> getVersions() {
        return versions;
    }
}
