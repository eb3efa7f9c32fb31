package com.evtavan.xtrip.common.model.system;

/**
 * Metadata value type values.
 */
public enum MetadataValueType {
    /**
     * STRING is the only value, so every metadata key descriptor declares string values.
     */
    STRING
}
