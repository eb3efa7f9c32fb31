package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class CarrierCountriesType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CarrierCountriesType {

    private List<CarrierCountriesType> alternateList = new ArrayList<>();
    private String code;

    public List<CarrierCountriesType> getAlternateList() {
        return alternateList;
    }

    public String getCode() {
        return code;
    }
}
