package com.evtavan.xtrip.common.geocoder.model;

/**
 * The geocoders places are found with.
 */
public enum GeocoderType {
    /**
     * Serialized items refer to the constant by name, so renaming it breaks reading them.
     */
    IWAY
}
