/*
 * Holds two string values, a card number and a carrier code, and exposes each through typed
 * getters and setters and through the string-keyed getValue and setValue, so generic code can read
 * or write a member by its identifier. Identifiers not matched here are handed to the superclass.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class RailwayBonusCardExport extends BaseEntityExport {
    private String number;
    private String railwayCarrierCode;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRailwayCarrierCode() {
        return railwayCarrierCode;
    }

    public void setRailwayCarrierCode(String railwayCarrierCode) {
        this.railwayCarrierCode = railwayCarrierCode;
    }

    @Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId))
            return number;
        if ("railwayCarrierCode".equals(memberId))
            return railwayCarrierCode;
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId)) {
            number = (String) value;
            return;
        }
        if ("railwayCarrierCode".equals(memberId)) {
            railwayCarrierCode = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
