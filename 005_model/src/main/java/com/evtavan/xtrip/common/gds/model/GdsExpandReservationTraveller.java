/*
 * Ties a traveller, by uid, to the ancillary fees to add for it, and writes the uid and the fee
 * list to XML after the inherited identity fields, reading them back under the same keys.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Traveller of a reservation that ancillary fees are added to.
 */
public class GdsExpandReservationTraveller extends BaseIdentity {

    private static final long serialVersionUID = 981244721107261625L;

    /**
     * Stored as given; nothing here checks it against the reservation.
     */
    private String travellerUid;
    private final List<AncillaryFeeReservationParameters> ancillaryFees = new ArrayList<>();

    public String getTravellerUid() {
        return travellerUid;
    }

    public void setTravellerUid(String value) {
        travellerUid = value;
    }

    public List<AncillaryFeeReservationParameters> getAncillaryFees() {
        return ancillaryFees;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "travellerUid", travellerUid);
        XHelper.writeCollection(elm, "ancillaryFees", ancillaryFees);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        travellerUid = XHelper.readObject(elm, "travellerUid");
        // Clearing first keeps a reload from adding to fees already held.
        ancillaryFees.clear();
        ancillaryFees.addAll(XHelper.<AncillaryFeeReservationParameters>readCollection(elm, "ancillaryFees"));
    }
}
