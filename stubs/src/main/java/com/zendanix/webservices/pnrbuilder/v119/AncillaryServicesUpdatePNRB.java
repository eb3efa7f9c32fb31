/*
 * Carries one ancillary service update: plain fields, each with a getter and setter, tying a data
 * group, id and operation to name and segment associations.
 */
package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class AncillaryServicesUpdatePNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AncillaryServicesUpdatePNRB {

    private AncillaryServicesDataGroupPNRB ancillaryServicesDataGroupPNRB;
    private String id;
    private NameAssociationListPNRB nameAssociationList;
    private OperationTypePNRB op;
    private SegmentAssociationListPNRB segmentAssociationList;

    public AncillaryServicesDataGroupPNRB getAncillaryServicesDataGroupPNRB() {
        return ancillaryServicesDataGroupPNRB;
    }

    public void setAncillaryServicesDataGroupPNRB(AncillaryServicesDataGroupPNRB value) {
        ancillaryServicesDataGroupPNRB = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public NameAssociationListPNRB getNameAssociationList() {
        return nameAssociationList;
    }

    public void setNameAssociationList(NameAssociationListPNRB value) {
        nameAssociationList = value;
    }

    public OperationTypePNRB getOp() {
        return op;
    }

    public void setOp(OperationTypePNRB value) {
        op = value;
    }

    public SegmentAssociationListPNRB getSegmentAssociationList() {
        return segmentAssociationList;
    }

    public void setSegmentAssociationList(SegmentAssociationListPNRB value) {
        segmentAssociationList = value;
    }
}
