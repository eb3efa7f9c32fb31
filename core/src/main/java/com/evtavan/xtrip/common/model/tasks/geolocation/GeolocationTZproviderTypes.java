package com.evtavan.xtrip.common.model.tasks.geolocation;

/**
 * Sources of the time zones of the geolocations.
 */
public enum GeolocationTZproviderTypes {
    /**
     * The sole source of time zones this enum lists.
     */
    IATA_TZMAP
}
