/*
 * Serves as the search index entry for a BusinessTrip. It holds a copy of the trip's number,
 * creation date, status, client reference and booking file references. Its members are plain
 * getters and setters. InstrumentedBusinessTripIndex overrides the getters to record which
 * properties are read.
 */
package com.evtavan.xtrip.common.model.trip;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusinessTripIndex extends EntityIndex<BusinessTrip> {

    private static final long serialVersionUID = -1392129964479671903L;

    /**
     * The constant names match the field names below and the property names that
     * InstrumentedBusinessTripIndex reports.
     */
    public enum Property {
        number, created, status, client, bookingFiles
    }
    private String number;
    private Date created;
    private BusinessTripStatus status;
    /**
     * This is a raw EntityReference, unlike the typed Organization reference in BusinessTrip.
     */
    private EntityReference client;
    /**
     * Unlike in BusinessTrip, this list can be replaced, or set to null, through setBookingFiles,
     * so getBookingFiles returns whatever was last set.
     */
    private List<EntityReference<BookingFile>> bookingFiles = new ArrayList<>();

    public BusinessTripIndex() {
    }

    public BusinessTripIndex(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public BusinessTripStatus getStatus() {
        return status;
    }

    public void setStatus(BusinessTripStatus value) {
        status = value;
    }

    public EntityReference getClient() {
        return client;
    }

    public void setClient(EntityReference value) {
        client = value;
    }

    public List<EntityReference<BookingFile>> getBookingFiles() {
        return bookingFiles;
    }

    public void setBookingFiles(List<EntityReference<BookingFile>> value) {
        bookingFiles = value;
    }
}
