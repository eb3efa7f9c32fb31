/*
 * Adds the version's raw data bytes and a free-form context map to the version metadata, and copy
 * fills another instance with both the metadata and these fields.
 */
package com.evtavan.xtrip.server.db.storage.model;

import java.util.HashMap;
import java.util.Map;

/**
 * This is container of physical state of entity in a specific version
 */
public class PhysicalVersionData extends PhysicalVersionMetadataData {

    private static final long serialVersionUID = 1076789213702966880L;

    /**
     * This nested enum hides the parent's Properties, so PhysicalVersionData.Properties names only
     * data; the metadata property names are in PhysicalVersionMetadataData.Properties.
     */
    public enum Properties {
        data
    }

    public PhysicalVersionData() {
        super();
    }

    /**
     * Entity's data
     */
    private byte[] data;

    /**
     * Null until setData is called, since the field has no initializer.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * User-specific arbitrary parameters
     */
    private final Map<String, Object> context = new HashMap<>();

    public Map<String, Object> getContext() {
        return context;
    }

    /**
     * super.copy runs first so the metadata fields are set; the data array is then shared by
     * reference, and the clone's context is cleared before the values are copied into it.
     */
    public void copy(PhysicalVersionData clone) {
        super.copy(clone);
        clone.data = this.data;
        clone.context.clear();
        clone.context.putAll(this.context);
    }

}
