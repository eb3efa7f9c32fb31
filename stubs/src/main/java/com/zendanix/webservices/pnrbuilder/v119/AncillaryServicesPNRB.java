package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AncillaryServicesPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AncillaryServicesPNRB {

    private List<AncillaryServicesPNRB> ancillaryServiceList = new ArrayList<>();
    private AncillaryServicesDataGroupPNRB ancillaryServicesDataGroupPNRB;
    private String id;
    private String sequenceNumber;

    public List<AncillaryServicesPNRB> getAncillaryServiceList() {
        return ancillaryServiceList;
    }

    public AncillaryServicesDataGroupPNRB getAncillaryServicesDataGroupPNRB() {
        return ancillaryServicesDataGroupPNRB;
    }

    public String getId() {
        return id;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }
}
