package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class ReservationUpdateItemType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReservationUpdateItemType {

    private AncillaryServicesUpdatePNRB ancillaryServicesUpdate;
    private List<RemarkUpdatePNRB> remarkUpdateList = new ArrayList<>();
    private SpecialServiceRequestUpdatePNRB specialServiceRequestUpdate;
    private String updateId;

    public AncillaryServicesUpdatePNRB getAncillaryServicesUpdate() {
        return ancillaryServicesUpdate;
    }

    public void setAncillaryServicesUpdate(AncillaryServicesUpdatePNRB value) {
        ancillaryServicesUpdate = value;
    }

    public List<RemarkUpdatePNRB> getRemarkUpdateList() {
        return remarkUpdateList;
    }

    public SpecialServiceRequestUpdatePNRB getSpecialServiceRequestUpdate() {
        return specialServiceRequestUpdate;
    }

    public void setSpecialServiceRequestUpdate(SpecialServiceRequestUpdatePNRB value) {
        specialServiceRequestUpdate = value;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String value) {
        updateId = value;
    }

    /**
     * Unsets every alternative of the choice, so that the next one set is the only one.
     */
    public void clearChoiceSelect() {
        ancillaryServicesUpdate = null;
        specialServiceRequestUpdate = null;
        remarkUpdateList = null;
    }
}
