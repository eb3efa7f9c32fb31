/*
 * Describes one cancellation charge for export as policy text, a start date, an end date and a
 * RateMoneyExport penalty. These can be read and written through typed accessors or by member
 * name. The name-keyed getValue and setValue cover these four names and pass all others to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.Date;

public class HotelCancellationChargeExport extends BaseEntityExport {

    public HotelCancellationChargeExport() {
    }

    private String policyText;

    public String getPolicyText() {
        return policyText;
    }

    public void setPolicyText(String value) {
        this.policyText = value;
    }

    /**
     * Nothing here requires startDate to precede endDate or either to be set; both may be null or
     * in any order.
     */
    private Date startDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        this.startDate = value;
    }

    private Date endDate;

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        this.endDate = value;
    }

    private RateMoneyExport penalty;

    public RateMoneyExport getPenalty() {
        return penalty;
    }

    public void setPenalty(RateMoneyExport value) {
        this.penalty = value;
    }


    /**
     * Lookup is exact and case-sensitive, and a null memberId falls through to super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("policyText".equals(memberId)) {
            return policyText;
        }
        if ("startDate".equals(memberId)) {
            return startDate;
        }
        if ("endDate".equals(memberId)) {
            return endDate;
        }
        if ("penalty".equals(memberId)) {
            return penalty;
        }


        return super.getValue(memberId);
    }

    /**
     * The value is cast to the matched field's type, so a Date passed for "policyText" throws
     * ClassCastException, while null clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("policyText".equals(memberId)) {
            this.policyText = (String) value;
        } else if ("startDate".equals(memberId)) {
            this.startDate = (Date) value;
        } else if ("endDate".equals(memberId)) {
            this.endDate = (Date) value;
        } else if ("penalty".equals(memberId)) {
            this.penalty = (RateMoneyExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
