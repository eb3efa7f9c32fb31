/*
 * Holds three string members for export, CMN, CMT and TAC. Each can be set through typed accessors
 * or by name through getValue and setValue, which delegate any other name to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class HotelCommissionInfoExport extends BaseEntityExport {

    public HotelCommissionInfoExport() {
    }

    private String CMN;

    public String getCMN() {
        return CMN;
    }

    public void setCMN(String value) {
        this.CMN = value;
    }

    private String CMT;

    public String getCMT() {
        return CMT;
    }

    public void setCMT(String value) {
        this.CMT = value;
    }

    private String TAC;

    public String getTAC() {
        return TAC;
    }

    public void setTAC(String value) {
        this.TAC = value;
    }


    /**
     * Names are matched case-sensitively against the upper-case literals, so "cmn" is not found
     * here and goes to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("CMN".equals(memberId)) {
            return CMN;
        }
        if ("CMT".equals(memberId)) {
            return CMT;
        }
        if ("TAC".equals(memberId)) {
            return TAC;
        }


        return super.getValue(memberId);
    }

    /**
     * Every branch casts to String, so an Integer value throws ClassCastException, while null
     * clears the member.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("CMN".equals(memberId)) {
            this.CMN = (String) value;
        } else if ("CMT".equals(memberId)) {
            this.CMT = (String) value;
        } else if ("TAC".equals(memberId)) {
            this.TAC = (String) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
