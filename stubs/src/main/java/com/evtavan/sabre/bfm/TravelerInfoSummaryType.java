package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class TravelerInfoSummaryType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class TravelerInfoSummaryType {

    private List<TravelerInformationType> airTravelerAvailList = new ArrayList<>();
    private PriceRequestInformationType priceRequestInformation;

    public List<TravelerInformationType> getAirTravelerAvailList() {
        return airTravelerAvailList;
    }

    public PriceRequestInformationType getPriceRequestInformation() {
        return priceRequestInformation;
    }

    public void setPriceRequestInformation(PriceRequestInformationType value) {
        priceRequestInformation = value;
    }
}
