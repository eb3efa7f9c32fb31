package com.evtavan.xtrip.server.geocoder.ibus;

/**
 * Keys of the geocoding routes' message context.
 */
public enum IBusGeocoderContextKeys {
    /**
     * What to find places by (e.g. IWayGeocodeParameters).
     */
    GEOCODE_PARAMETERS,
    /**
     * The places found (List of GeocodeItem).
     */
    GEOCODE_ITEMS,
    /**
     * One place whose details are asked (a GeocodeItem).
     */
    GEOCODE_ITEM
}
