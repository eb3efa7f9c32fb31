/*
 * Bundles the statistics entries for one booking with the booking's uid, a modification date, a
 * license key string and a deleted flag. The entries list is created once and never replaced.
 * Callers fill it through getEntries, and fromXML refills it in place. Serialization writes the
 * inherited identity first and reads the same keys back.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

public class SendProductStatisticsRequest extends BaseIdentity {

    private static final long serialVersionUID = -873712393403909770L;
    private Date modifiedDate;
    private String licenseKey;
    private String bookingUid;
    /**
     * Final and initialized here, so it is never null and the same list instance lasts for the
     * whole life of the object.
     */
    private final List<SendProductStatisticsEntry> entries = new ArrayList<>();
    private boolean bookingDeleted;


    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date value) {
        modifiedDate = value;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String value) {
        licenseKey = value;
    }

    public String getBookingUid() {
        return bookingUid;
    }

    public void setBookingUid(String value) {
        bookingUid = value;
    }

    /**
     * Returns the live list, not a copy, and adding to it is how entries get into the request.
     */
    public List<SendProductStatisticsEntry> getEntries() {
        return entries;
    }

    public boolean isBookingDeleted() {
        return bookingDeleted;
    }

    public void setBookingDeleted(boolean value) {
        bookingDeleted = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "modifiedDate", modifiedDate);
        XHelper.writeObject(elm, "licenseKey", licenseKey);
        XHelper.writeObject(elm, "bookingUid", bookingUid);
        XHelper.writeObject(elm, "entries", entries);
        XHelper.writeObject(elm, "bookingDeleted", bookingDeleted);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        modifiedDate = XHelper.readObject(elm, "modifiedDate");
        licenseKey = XHelper.readObject(elm, "licenseKey");
        bookingUid = XHelper.readObject(elm, "bookingUid");
        // Cleared before reading, so a reused instance does not keep entries from its earlier
        // state.
        entries.clear();
        List<SendProductStatisticsEntry> entriesValue = XHelper.readObject(elm, "entries");
        // A null entries value leaves the list empty rather than null.
        if (entriesValue != null)
            entries.addAll(entriesValue);
        bookingDeleted = XHelper.readBoolean(elm, "bookingDeleted", false);
    }
}
