package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class TravelerInformationType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class TravelerInformationType {

    private List<PassengerInfoType> passengerTypeQuantityList = new ArrayList<>();

    public List<PassengerInfoType> getPassengerTypeQuantityList() {
        return passengerTypeQuantityList;
    }
}
