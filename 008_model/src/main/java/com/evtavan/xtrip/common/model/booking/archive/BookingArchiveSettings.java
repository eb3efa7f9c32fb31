/*
 * System settings for booking archiving, made of one booking query and a list of per-handler
 * entries for related objects. Both are carried through XML and through copyFrom on top of
 * BaseSystemSettings.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.QueryData;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

public class BookingArchiveSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -2024481697294575321L;
    private QueryData bookingQueryData;
    /**
     * Final list that is changed in place; fromXML and copyFrom clear it and add the new entries,
     * so the list object the getter returns never changes.
     */
    private final List<RelatedObjectQueryData> additionalEntities = new ArrayList<>();


    public QueryData getBookingQueryData() {
        return bookingQueryData;
    }

    public void setBookingQueryData(QueryData value) {
        bookingQueryData = value;
    }

    public List<RelatedObjectQueryData> getAdditionalEntities() {
        return additionalEntities;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "bookingQueryData", bookingQueryData);
        XHelper.writeObject(elm, "additionalEntities", additionalEntities);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        bookingQueryData = XHelper.readObject(elm, "bookingQueryData");
        // Cleared first so entries from an earlier read do not survive; when nothing is read, the
        // list stays empty rather than becoming null.
        additionalEntities.clear();
        List<RelatedObjectQueryData> additionalEntitiesValue = XHelper.readObject(elm, "additionalEntities");
        if (additionalEntitiesValue != null)
            additionalEntities.addAll(additionalEntitiesValue);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        BookingArchiveSettings src = (BookingArchiveSettings) source;
        // The query and each list element are shared with the source, not duplicated; a source of
        // another type fails the cast.
        bookingQueryData = src.bookingQueryData;
        additionalEntities.clear();
        additionalEntities.addAll(src.additionalEntities);
    }
}
