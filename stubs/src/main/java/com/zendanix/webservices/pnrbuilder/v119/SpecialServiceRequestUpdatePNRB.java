package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class SpecialServiceRequestUpdatePNRB, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class SpecialServiceRequestUpdatePNRB {

    private SpecialServiceRequestUpdatePNRB.Choice choice;
    private String id;
    private NameAssociationListPNRB nameAssociationList;
    private OperationTypePNRB op;
    private SegmentAssociationListPNRB segmentAssociationList;
    private FactTypePNRB type;

    public SpecialServiceRequestUpdatePNRB.Choice getChoice() {
        return choice;
    }

    public void setChoice(SpecialServiceRequestUpdatePNRB.Choice value) {
        choice = value;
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

    public FactTypePNRB getType() {
        return type;
    }

    public void setType(FactTypePNRB value) {
        type = value;
    }

    public static class Choice {

        private OSIRequestPNRB otherSupplementaryInformation;
        private SpecialServicePNRB specialService;

        public OSIRequestPNRB getOtherSupplementaryInformation() {
            return otherSupplementaryInformation;
        }

        public void setOtherSupplementaryInformation(OSIRequestPNRB value) {
            otherSupplementaryInformation = value;
        }

        public SpecialServicePNRB getSpecialService() {
            return specialService;
        }

        public void setSpecialService(SpecialServicePNRB value) {
            specialService = value;
        }
    }
}
