package com.zendanix.eps.schemas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PrefCollectionsType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class PrefCollectionsType {

    private List<AirlinePrefType> airlinePrefList = new ArrayList<>();
    private List<HotelPrefType> hotelPrefList = new ArrayList<>();

    public List<AirlinePrefType> getAirlinePrefList() {
        return airlinePrefList;
    }

    public List<HotelPrefType> getHotelPrefList() {
        return hotelPrefList;
    }
}
