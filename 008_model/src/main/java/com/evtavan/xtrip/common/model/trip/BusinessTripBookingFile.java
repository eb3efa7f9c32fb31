/*
 * Links a business trip to one booking file through an EntityReference, with the BaseIdentity
 * identity fields around it. Its XML conversion writes and reads the BaseIdentity fields first and
 * then the single reference under the name bookingFile.
 */
package com.evtavan.xtrip.common.model.trip;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class BusinessTripBookingFile extends BaseIdentity {

    private static final long serialVersionUID = 1469149411525539869L;
    private EntityReference<BookingFile> bookingFile;


    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> value) {
        bookingFile = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The name bookingFile must match the one read in fromXML.
        super.toXML(elm);
        XHelper.writeObject(elm, "bookingFile", bookingFile);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        bookingFile = XHelper.readObject(elm, "bookingFile");
    }
}
