/*
 * Holds one traveller entry of an exported product: three string fields plus a list of external
 * codes. The fields are readable through typed getters or by name through getValue, and names this
 * class does not match are passed to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.ArrayList;
import java.util.List;

public class UniversalProductTravellerExport extends BaseEntityExport {
    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getPassengerUid() {
        return passengerUid;
    }

    public void setPassengerUid(String value) {
        passengerUid = value;
    }

    private String uid;
    private String name;
    private String passengerUid;
    /**
     * externalCodes is final and starts empty, so callers fill it by adding to the list that
     * getExternalCodes or getValue("externalCodes") returns.
     */
    private final List<ExternalSystemCodeExport> externalCodes = new ArrayList<ExternalSystemCodeExport>();

    public List<ExternalSystemCodeExport> getExternalCodes() {
        return externalCodes;
    }

    public Object getValue(String memberId) {
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("name".equals(memberId)) {
            return name;
        }
        if ("passengerUid".equals(memberId)) {
            return passengerUid;
        }
        if ("externalCodes".equals(memberId)) {
            return externalCodes;
        }
        return super.getValue(memberId);
    }

    /**
     * Each String cast throws ClassCastException for any other type, and null clears the field.
     * The name "externalCodes" has no branch here, so it goes on to super.setValue.
     */
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
            return;
        }
        if ("name".equals(memberId)) {
            name = (String) value;
            return;
        }
        if ("passengerUid".equals(memberId)) {
            passengerUid = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
