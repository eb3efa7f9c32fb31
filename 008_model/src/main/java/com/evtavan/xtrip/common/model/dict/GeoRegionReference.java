/*
 * Reference to a GeoRegion by code; the two-argument constructor also sets a caption, which
 * getCaption returns before any cache lookup.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Reference to a GeoRegion by its code.
 */
public class GeoRegionReference extends DictionaryReference<GeoRegion> {

    private static final long serialVersionUID = 8402086283036093972L;

    public GeoRegionReference() {
    }

    public GeoRegionReference(String code) {
        super(code);
    }

    public GeoRegionReference(String code, String caption) {
        super(code, caption);
    }

    @Override
    public Class<GeoRegion> getType() {
        return GeoRegion.class;
    }
}
