package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * changes of the locations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoLocationLogsResult {

    private List<GeoLocationLog> geoLocationLogs = new ArrayList<>();

    public List<GeoLocationLog> getGeoLocationLogs() {
        return geoLocationLogs;
    }
}
