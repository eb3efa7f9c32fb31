/*
 * Holds a reservation's uid, number, creation date and a FinanceBookingExport reference for
 * export. Members can be reached through typed accessors or by member id through getValue and
 * setValue, which pass unmatched ids to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.Date;

public class FinanceReservationExport extends BaseEntityExport {


    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String uid;


    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    private String number;


    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    private Date createDate;


    public FinanceBookingExport getBooking() {
        return booking;
    }

    public void setBooking(FinanceBookingExport value) {
        booking = value;
    }

    /**
     * The booking is held by reference, so edits to that object appear in this reservation's
     * export.
     */
    private FinanceBookingExport booking;


    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        if ("number".equals(memberId))
            return number;
        if ("createDate".equals(memberId))
            return createDate;
        if ("booking".equals(memberId))
            return booking;
        return super.getValue(memberId);
    }

    /**
     * Each of the four members has a branch here. A value of the wrong type fails its cast with
     * ClassCastException, while null clears the member.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
        } else if ("number".equals(memberId)) {
            number = (String) value;
        } else if ("createDate".equals(memberId)) {
            createDate = (Date) value;
        } else if ("booking".equals(memberId)) {
            booking = (FinanceBookingExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
