/*
 * Holds the start and end of a period as an entity that can be written to XML, read back and
 * copied from another configuration. Each of these steps runs the base entity's part first and
 * then handles the two dates.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * A synchronization of the places the hotel aggregator changed in a period.
 */
@Getter
@Setter
public class SynchronizeGeoLocationModificationsTaskConfiguration extends BaseEntity {

    private Date startDate;
    private Date endDate;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
    }

    /**
     * Copies the Date references, not the dates; java.util.Date is mutable, so changing one in
     * place changes it for both configurations, and a source of another class throws
     * ClassCastException.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        SynchronizeGeoLocationModificationsTaskConfiguration src = (SynchronizeGeoLocationModificationsTaskConfiguration) source;
        startDate = src.startDate;
        endDate = src.endDate;
    }
}
