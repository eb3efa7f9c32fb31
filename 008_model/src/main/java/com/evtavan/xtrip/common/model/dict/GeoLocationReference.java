/*
 * Reference to a GeoLocation by code; the constructor taking a location keeps only its code, so
 * later changes to that object do not reach the reference.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a GeoLocation by its code.
 */
public class GeoLocationReference extends DictionaryReference<GeoLocation> {

    private static final long serialVersionUID = -5033914121960420506L;

    public GeoLocationReference() {
    }

    public GeoLocationReference(String code) {
        super(code);
    }

    public GeoLocationReference(GeoLocation location) {
        this(location.getCode());
    }

    @Override
    public Class<GeoLocation> getType() {
        return GeoLocation.class;
    }
}
