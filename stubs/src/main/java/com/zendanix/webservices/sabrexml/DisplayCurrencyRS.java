package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class DisplayCurrencyRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class DisplayCurrencyRS {

    private ApplicationResults applicationResults;
    private List<DisplayCurrencyRS.Country> countryList = new ArrayList<>();

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public List<DisplayCurrencyRS.Country> getCountryList() {
        return countryList;
    }

    public static class Country {

        private String currencyCode;

        public String getCurrencyCode() {
            return currencyCode;
        }
    }
}
