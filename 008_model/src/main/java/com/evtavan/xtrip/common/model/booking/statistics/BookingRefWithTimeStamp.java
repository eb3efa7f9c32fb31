/*
 * Pairs a reference to a BookingFile with a timestamp and a deleted flag, as an identified entity
 * used for statistics. toXML writes the inherited identity and then the three fields. fromXML
 * reads them back under the same keys.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class BookingRefWithTimeStamp extends BaseIdentity {

    private static final long serialVersionUID = -197131300084473666L;
    private boolean deleted;
    /**
     * Held as an EntityReference to a BookingFile, not as the BookingFile itself.
     */
    private EntityReference<BookingFile> booking;
    private Date timestamp;


    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        deleted = value;
    }

    public EntityReference<BookingFile> getBooking() {
        return booking;
    }

    public void setBooking(EntityReference<BookingFile> value) {
        booking = value;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date value) {
        timestamp = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "deleted", deleted);
        XHelper.writeObject(elm, "booking", booking);
        XHelper.writeObject(elm, "timestamp", timestamp);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The primitive flag is read with false as the default passed to readBoolean, the same
        // value a newly constructed instance holds.
        deleted = XHelper.readBoolean(elm, "deleted", false);
        booking = XHelper.readObject(elm, "booking");
        timestamp = XHelper.readObject(elm, "timestamp");
    }
}
