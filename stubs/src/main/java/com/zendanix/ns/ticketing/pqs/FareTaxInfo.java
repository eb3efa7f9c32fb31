package com.zendanix.ns.ticketing.pqs;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class FareTaxInfo, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class FareTaxInfo {

    private List<FareTax> taxList = new ArrayList<>();

    public List<FareTax> getTaxList() {
        return taxList;
    }
}
