package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class BookingArchiveSettings extends BaseIdentity {

    private static final long serialVersionUID = -2024481697294575321L;
    private String bookingQueryData;
    private final List<RelatedObjectQueryData> additionalEntities = new ArrayList<>();


    public String getBookingQueryData() {
        return bookingQueryData;
    }

    public void setBookingQueryData(String value) {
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
        additionalEntities.clear();
        List<RelatedObjectQueryData> additionalEntitiesValue = XHelper.readObject(elm, "additionalEntities");
        if (additionalEntitiesValue != null)
            additionalEntities.addAll(additionalEntitiesValue);
    }
}
