/*
 * Adds the dictionary bytes and a context map to the bulk dictionary metadata (type and modified
 * time), and copy fills another instance with all of it.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;

import java.util.HashMap;
import java.util.Map;

public class PhysicalBulkDictionaryData<D extends BaseDictionary>
        extends PhysicalBulkDictionaryMetadata<D> {

    public enum Properties {
        data
    }

    /**
     * Dictionary's data
     */
    private byte[] data = new byte[0];

    /**
     * User-specific arbitrary parameters
     */
    private final Map<String, Object> context = new HashMap<>();

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    /**
     * The superclass copies modified and dictionaryType first; the data array is then assigned by
     * reference, so both objects share the same bytes, and the clone's context is cleared before
     * refilling.
     */
    public void copy(PhysicalBulkDictionaryData<D> clone) {
        super.copy(clone);
        clone.data = data;
        clone.context.clear();
        clone.context.putAll(context);
    }

}
