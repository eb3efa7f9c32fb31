/*
 * Corporate booking data with an XML round trip: toXML writes the superclass data and then six
 * fields under fixed tag names, and fromXML reads the same names back in the same order. The three
 * collections are final and exposed live, and fromXML refills them in place rather than replacing
 * them. Renaming a tag in only one of the two methods stops stored XML from reading back into that
 * field.
 */
package com.evtavan.xtrip.common.gds.corp;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Data of a corporate booking sent as remarks to the GDS: client, reason codes, form of payment, statistics.
 */
public class CorporateBookingParameters extends BaseIdentity {

    private static final long serialVersionUID = 784635500695638431L;

    private String clientFullName;
    private Fop fop;
    private int rkCounter;
    private final List<ReasonCode> reasonCodes = new ArrayList<>();
    private final List<NamedValue> itineraryRemarks = new ArrayList<>();
    /**
     * HashMap, so the order in which writeMap meets the entries is not fixed by this class, unlike
     * the two lists.
     */
    private final Map<AFSType, Double> forcedAfsRemarks = new HashMap<>();

    public String getClientFullName() {
        return clientFullName;
    }

    public void setClientFullName(String value) {
        clientFullName = value;
    }

    public Fop getFop() {
        return fop;
    }

    public void setFop(Fop value) {
        fop = value;
    }

    public int getRkCounter() {
        return rkCounter;
    }

    public void setRkCounter(int value) {
        rkCounter = value;
    }

    public List<ReasonCode> getReasonCodes() {
        return reasonCodes;
    }

    public List<NamedValue> getItineraryRemarks() {
        return itineraryRemarks;
    }

    public Map<AFSType, Double> getForcedAfsRemarks() {
        return forcedAfsRemarks;
    }

    /**
     * Value of a cost code of the client; a HIGH one is sent before the client's own values, a
     * NORMAL one after them.
     */
    public static class CostCodeValue implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Only the constant names are declared here; the order rule for them lies with the code
         * that uses this class.
         */
        public enum Priority {
            HIGH, NORMAL
        }

        private final String value;
        private final Priority priority;

        public CostCodeValue(String value, Priority priority) {
            this.value = value;
            this.priority = priority;
        }

        public String getValue() {
            return value;
        }

        public Priority getPriority() {
            return priority;
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The superclass writes first, and fromXML also reads the superclass first, so both sides
        // take the same path through the element.
        super.toXML(elm);
        XHelper.writeObject(elm, "clientFullName", clientFullName);
        XHelper.writeObject(elm, "fop", fop);
        XHelper.writeInt(elm, "rkCounter", rkCounter);
        XHelper.writeCollection(elm, "reasonCodes", reasonCodes);
        XHelper.writeCollection(elm, "itineraryRemarks", itineraryRemarks);
        XHelper.writeMap(elm, "forcedAfsRemarks", forcedAfsRemarks);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        clientFullName = XHelper.readObject(elm, "clientFullName");
        fop = XHelper.readObject(elm, "fop");
        // The 0 passed here matches the field's initial int value.
        rkCounter = XHelper.readInt(elm, "rkCounter", 0);
        // Clearing before addAll makes a second fromXML on the same instance replace the lists and
        // map rather than append to them.
        reasonCodes.clear();
        reasonCodes.addAll(XHelper.<ReasonCode>readCollection(elm, "reasonCodes"));
        itineraryRemarks.clear();
        itineraryRemarks.addAll(XHelper.<NamedValue>readCollection(elm, "itineraryRemarks"));
        forcedAfsRemarks.clear();
        forcedAfsRemarks.putAll(XHelper.<AFSType, Double>readMap(elm, "forcedAfsRemarks"));
    }
}
