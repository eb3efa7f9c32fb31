/*
 * Groups one archived booking entity with the extra archived entities stored alongside it, and
 * carries both through XML and entity copying.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class ArchivedBooking extends BaseEntity {

    private static final long serialVersionUID = 2199336070560871805L;
    private ArchivedEntity booking;
    /**
     * Final and exposed only through its getter, so callers add or remove entries in place;
     * fromXML and copyFrom refill this same list instead of replacing it.
     */
    private final List<ArchivedEntity> additionalEntities = new ArrayList<>();


    public ArchivedEntity getBooking() {
        return booking;
    }

    public void setBooking(ArchivedEntity value) {
        booking = value;
    }

    public List<ArchivedEntity> getAdditionalEntities() {
        return additionalEntities;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "booking", booking);
        XHelper.writeObject(elm, "additionalEntities", additionalEntities);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        booking = XHelper.readObject(elm, "booking");
        additionalEntities.clear();
        List<ArchivedEntity> additionalEntitiesValue = XHelper.readObject(elm, "additionalEntities");
        if (additionalEntitiesValue != null)
            additionalEntities.addAll(additionalEntitiesValue);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException for any other source type, and by then super.copyFrom
        // has already run.
        ArchivedBooking src = (ArchivedBooking) source;
        // This is a shallow copy: the booking and each list element are the same objects the
        // source holds, and newUids and uids reach only the superclass.
        booking = src.booking;
        additionalEntities.clear();
        additionalEntities.addAll(src.additionalEntities);
    }
}
