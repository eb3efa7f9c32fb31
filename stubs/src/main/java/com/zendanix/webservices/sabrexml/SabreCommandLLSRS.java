package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

/**
 * Stand-in for the Sabre web service message class SabreCommandLLSRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class SabreCommandLLSRS {

    private ApplicationResults applicationResults;

    private String response;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public String getResponse() {
        return response;
    }
}
