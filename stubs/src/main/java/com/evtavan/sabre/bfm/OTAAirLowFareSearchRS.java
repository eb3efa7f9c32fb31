package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirLowFareSearchRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OTAAirLowFareSearchRS {

    private OTAAirLowFareSearchRS.Errors errors;
    private OTAAirLowFareSearchRS.PricedItineraries pricedItineraries;
    private String sequence;

    public OTAAirLowFareSearchRS.Errors getErrors() {
        return errors;
    }

    public OTAAirLowFareSearchRS.PricedItineraries getPricedItineraries() {
        return pricedItineraries;
    }

    public String getSequence() {
        return sequence;
    }

    public static class Errors {

        private List<ErrorType> errorList = new ArrayList<>();

        public List<ErrorType> getErrorList() {
            return errorList;
        }
    }

    public static class PricedItineraries {

        private List<PricedItineraryType> pricedItineraryList = new ArrayList<>();

        public List<PricedItineraryType> getPricedItineraryList() {
            return pricedItineraryList;
        }
    }
}
