/*
 * An erasure search result of kind ORDER. It points to a booking file through an EntityReference,
 * which XHelper writes and reads under the child name reference after the fields of ErasureItem.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Booking file found by an erasure search.
 */
public class OrderErasureItem extends ErasureItem {

    private static final long serialVersionUID = 131908239350917361L;

    /**
     * Link to the found booking file, not the file itself; null until setReference or fromXML
     * assigns it.
     */
    private EntityReference<BookingFile> reference;

    public OrderErasureItem() {
        super();
    }

    public OrderErasureItem(String uid) {
        super(uid);
    }

    public EntityReference<BookingFile> getReference() {
        return reference;
    }

    public void setReference(EntityReference<BookingFile> value) {
        reference = value;
    }

    public ErasureItemType getType() {
        return ErasureItemType.ORDER;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "reference", reference);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The element name must match the one toXML writes, or the reference is not restored on a
        // round trip.
        reference = XHelper.readObject(elm, "reference");
    }
}
