/*
 * Stores two flags of a booking synchronization run as an entity that can be saved to XML, read
 * back and copied from another configuration. Each of these steps runs the base entity's part
 * first and then handles the two flags under fixed element names.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * A synchronization of the hotel bookings: of those still requested only, and whether reservations
 * with a shipment are left as they are.
 */
@Getter
@Setter
public class HotelsSynchronizationTaskConfiguration extends BaseEntity {

    private boolean requested;
    private boolean dontChangeReservationWithShipment;

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "requested", requested);
        XHelper.writeBoolean(elm, "dontChangeReservationWithShipment", dontChangeReservationWithShipment);
    }

    /**
     * Both flags are read with false given as readBoolean's default.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        requested = XHelper.readBoolean(elm, "requested", false);
        dontChangeReservationWithShipment = XHelper.readBoolean(elm, "dontChangeReservationWithShipment", false);
    }

    /**
     * Casts source to this class, so passing another entity type throws ClassCastException; the
     * flags are primitives and are copied by value.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        HotelsSynchronizationTaskConfiguration src = (HotelsSynchronizationTaskConfiguration) source;
        requested = src.requested;
        dontChangeReservationWithShipment = src.dontChangeReservationWithShipment;
    }
}
