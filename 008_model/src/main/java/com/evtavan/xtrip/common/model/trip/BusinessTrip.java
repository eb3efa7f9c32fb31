/*
 * Models a business trip with a number, a creation date, a client organization reference, a status
 * and a list of booking file links. As a BaseEntity it writes itself to XML, reads itself back and
 * copies from another trip. Each of these calls the BaseEntity version first. The booking file
 * list is created once and refilled in place, so references to it obtained from getBookingFiles
 * stay valid after fromXML or copyFrom.
 */
package com.evtavan.xtrip.common.model.trip;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class BusinessTrip extends BaseEntity {

    private static final long serialVersionUID = 841402139960304120L;
    private String number;
    private Date created;
    private EntityReference<Organization> client;
    private BusinessTripStatus status;
    /**
     * A final list that getBookingFiles returns live; there is no setter, so changes go through
     * the list itself.
     */
    private final List<BusinessTripBookingFile> bookingFiles = new ArrayList<>();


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

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public BusinessTripStatus getStatus() {
        return status;
    }

    public void setStatus(BusinessTripStatus value) {
        status = value;
    }

    public List<BusinessTripBookingFile> getBookingFiles() {
        return bookingFiles;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Every field, the list included, goes through writeObject, and fromXML reads each back
        // with readObject under the same name, so the two name sets must stay in step.
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "created", created);
        XHelper.writeObject(elm, "client", client);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "bookingFiles", bookingFiles);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        created = XHelper.readObject(elm, "created");
        client = XHelper.readObject(elm, "client");
        status = XHelper.readObject(elm, "status");
        // The list is cleared before reading so that a reused instance does not keep earlier
        // booking files; a null read leaves it empty.
        bookingFiles.clear();
        List<BusinessTripBookingFile> bookingFilesValue = XHelper.readObject(elm, "bookingFiles");
        if (bookingFilesValue != null)
            bookingFiles.addAll(bookingFilesValue);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // This cast throws ClassCastException when source is not a BusinessTrip.
        BusinessTrip src = (BusinessTrip) source;
        number = src.number;
        // The created date, the client reference and the booking file entries are copied by
        // reference, so both trips share those objects.
        created = src.created;
        client = src.client;
        status = src.status;
        bookingFiles.clear();
        bookingFiles.addAll(src.bookingFiles);
    }
}
