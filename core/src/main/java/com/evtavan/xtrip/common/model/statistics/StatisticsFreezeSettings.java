/*
 * Keeps the statistics freeze date in the system settings. It is stored as a string because XML
 * has no LocalDate field, and is parsed back on reading. copyFrom adds the date to what the base
 * copies.
 */
package com.evtavan.xtrip.common.model.statistics;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDate;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The settings of the sales statistics freeze, stored once: products changed after the freeze date
 * are marked in the statistics as changed after it.
 */
public class StatisticsFreezeSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 6121733940563820331L;

    private LocalDate freezeDate;

    public LocalDate getFreezeDate() {
        return freezeDate;
    }

    public void setFreezeDate(LocalDate value) {
        freezeDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // LocalDate.toString gives the ISO-8601 form yyyy-MM-dd, which LocalDate.parse below reads
        // back unchanged; null is written as null.
        XHelper.writeString(elm, "freezeDate", freezeDate == null ? null : freezeDate.toString());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        String freezeDateValue = XHelper.readString(elm, "freezeDate");
        // A missing element gives null; a malformed string throws DateTimeParseException from
        // fromXML.
        freezeDate = freezeDateValue == null ? null : LocalDate.parse(freezeDateValue);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // LocalDate is immutable, so sharing the instance with the source is enough.
        freezeDate = ((StatisticsFreezeSettings) source).freezeDate;
    }
}
