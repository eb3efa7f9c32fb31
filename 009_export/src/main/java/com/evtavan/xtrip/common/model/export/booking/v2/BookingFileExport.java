/*
 * Holds a booking file as the top-level export record. It has scalar details, nested client and
 * customer contact exports, and three lists: products, external system codes and reservations.
 * Fields are read and written through typed accessors or by member ID through getValue and
 * setValue, with unmatched IDs passed to BaseEntityExport. The lists are final, so they are never
 * replaced through either path; callers change their contents through the returned references.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class BookingFileExport extends BaseEntityExport {

    private String bookingNumber;
    private ObjectReferenceExport workflowStatus;
    private ClientExport client;
    private CustomerContactDetailsExport customerContactDetails;
    /**
     * Boxed Boolean: null is a distinct state from false, and unboxing it into a primitive boolean
     * throws NullPointerException.
     */
    private Boolean deleted;
    private String corteosId;
    /**
     * Declared as a List of Object, so it accepts elements of any type. Code reading it must check
     * or cast each element itself.
     */
    private final List<Object> products = new ArrayList<>();
    /**
     * Elements are ExternalSystemCode, which is a different type from the ExternalSystemCodeExport
     * elements that AirProductTravellerExport uses.
     */
    private final List<ExternalSystemCode> externalSystemCodes = new ArrayList<>();
    private final List<ReservationExport> reservations = new ArrayList<>();

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        this.bookingNumber = value;
    }

    public ObjectReferenceExport getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(ObjectReferenceExport value) {
        this.workflowStatus = value;
    }

    public ClientExport getClient() {
        return client;
    }

    public void setClient(ClientExport value) {
        this.client = value;
    }

    public CustomerContactDetailsExport getCustomerContactDetails() {
        return customerContactDetails;
    }

    public void setCustomerContactDetails(CustomerContactDetailsExport value) {
        this.customerContactDetails = value;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean value) {
        this.deleted = value;
    }

    public String getCorteosId() {
        return corteosId;
    }

    public void setCorteosId(String value) {
        this.corteosId = value;
    }

    /**
     * Returns the live list rather than a copy, as getExternalSystemCodes and getReservations also
     * do, so additions show up in the record.
     */
    public List<Object> getProducts() {
        return products;
    }

    public List<ExternalSystemCode> getExternalSystemCodes() {
        return externalSystemCodes;
    }

    public List<ReservationExport> getReservations() {
        return reservations;
    }

    /**
     * Scalars and nested exports come back as stored. The three list IDs return the same list
     * instances the typed getters hand out, and any other ID goes to the superclass.
     */
    @Override
    public Object getValue(String memberId) {
        if ("bookingNumber".equals(memberId)) {
            return bookingNumber;
        }
        if ("workflowStatus".equals(memberId)) {
            return workflowStatus;
        }
        if ("client".equals(memberId)) {
            return client;
        }
        if ("customerContactDetails".equals(memberId)) {
            return customerContactDetails;
        }
        if ("deleted".equals(memberId)) {
            return deleted;
        }
        if ("corteosId".equals(memberId)) {
            return corteosId;
        }
        if ("products".equals(memberId)) {
            return this.products;
        }
        if ("externalSystemCodes".equals(memberId)) {
            return this.externalSystemCodes;
        }
        if ("reservations".equals(memberId)) {
            return this.reservations;
        }
        return super.getValue(memberId);
    }

    /**
     * Covers six scalar and nested members only. The IDs products, externalSystemCodes and
     * reservations have no case here and go to the superclass with every other unmatched ID. Each
     * cast is exact, so a wrong type throws ClassCastException, while null clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("bookingNumber".equals(memberId)) {
            this.bookingNumber = (String) value;
            return;
        }
        if ("workflowStatus".equals(memberId)) {
            this.workflowStatus = (ObjectReferenceExport) value;
            return;
        }
        if ("client".equals(memberId)) {
            this.client = (ClientExport) value;
            return;
        }
        if ("customerContactDetails".equals(memberId)) {
            this.customerContactDetails = (CustomerContactDetailsExport) value;
            return;
        }
        if ("deleted".equals(memberId)) {
            this.deleted = (Boolean) value;
            return;
        }
        if ("corteosId".equals(memberId)) {
            this.corteosId = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
