package com.evtavan.xtrip.common.model.system;

/**
 * Metadata key category values.
 */
public enum MetadataKeyCategory {
    /**
     * MetadataKeyDescriptor writes and reads the category through XHelper enum helpers.
     */
    ORGANIZATION,
    PERSON
}
