/*
 * Dictionary of geo regions with only the common fields; toReference gives a GeoRegionReference
 * for the code.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of geo regions.
 */
public class GeoRegion extends BaseDictionary {

    private static final long serialVersionUID = -968720066924242622L;

    @Override
    public GeoRegionReference toReference() {
        return new GeoRegionReference(getCode());
    }
}
