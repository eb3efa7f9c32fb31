/*
 * Holds one hotel penalty for export as a code, a name and a VatAmountExport equivalent amount.
 * These can be reached through typed accessors or by member name, and names other than these three
 * go to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class HotelPenaltyExport extends BaseEntityExport {

    public HotelPenaltyExport() {
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    private VatAmountExport equivalentAmount;

    public VatAmountExport getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(VatAmountExport value) {
        this.equivalentAmount = value;
    }


    /**
     * A null or unmatched memberId reaches super.getValue, and a matched field is returned as it
     * is, null included.
     */
    @Override
    public Object getValue(String memberId) {
        if ("code".equals(memberId)) {
            return code;
        }
        if ("name".equals(memberId)) {
            return name;
        }
        if ("equivalentAmount".equals(memberId)) {
            return equivalentAmount;
        }


        return super.getValue(memberId);
    }

    /**
     * The value is cast to the field type, so an object that is not a VatAmountExport passed for
     * "equivalentAmount" throws ClassCastException, while null clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("code".equals(memberId)) {
            this.code = (String) value;
        } else if ("name".equals(memberId)) {
            this.name = (String) value;
        } else if ("equivalentAmount".equals(memberId)) {
            this.equivalentAmount = (VatAmountExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
