/*
 * Carries, for each traveller, the services to add to an existing reservation, and round-trips
 * that list through XML after the inherited identity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Parameters of adding services to a reservation, by traveller.
 */
public class GdsExpandReservationParameters extends BaseIdentity {

    private static final long serialVersionUID = 344816912961402335L;

    /**
     * There is no setter; the getter hands out this same list, which is the only way to fill it.
     */
    private final List<GdsExpandReservationTraveller> expandTravellers = new ArrayList<>();

    public List<GdsExpandReservationTraveller> getExpandTravellers() {
        return expandTravellers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "expandTravellers", expandTravellers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before adding so that a second fromXML call on the same object does not keep the
        // earlier travellers.
        expandTravellers.clear();
        expandTravellers.addAll(XHelper.<GdsExpandReservationTraveller>readCollection(elm, "expandTravellers"));
    }
}
