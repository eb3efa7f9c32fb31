package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class VoidTicketRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class VoidTicketRS {

    private ApplicationResults applicationResults;
    private List<String> textList = new ArrayList<>();

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public List<String> getTextList() {
        return textList;
    }
}
