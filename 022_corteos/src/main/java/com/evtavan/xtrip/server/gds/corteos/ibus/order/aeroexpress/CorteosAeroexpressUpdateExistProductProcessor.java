/*
 * Brings an existing aeroexpress product, its reservation and its booking file into line with the
 * incoming reserve. Agent and client are updated only when the product has no related shipment.
 * Reservation type and both Corteos ids are checked on every call. A single save flag collects all
 * changes, and only the booking file's uid is added to NEED_SAVE. BOOKING_FILE, RESERVATION and
 * PRODUCT must already be in the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Set;

import ru.corteos.StableComplexReserve;
import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressUpdateExistProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        AeroexpressTicket product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        // This value is optional, unlike the mandatory reads above it; null leaves both agent
        // fields untouched.
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);

        boolean save = false;
        // A product with a related shipment keeps its agent and its booking file's client as they
        // are.
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            if (agent != null) {
                // A mismatch on either field overwrites both fields, which keeps the product's
                // agent and the reservation's booking agent equal.
                if (!MiscUtil.equals(agent, product.getAgent()) || !MiscUtil.equals(agent, reservation.getBookingAgent())) {
                    product.setAgent(agent);
                    reservation.setBookingAgent(agent);
                    save = true;
                }
            }
            // The client is replaced only if no base product in the booking file has a
            // client-related shipment, and the current profile is missing or retail.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)) {
                if (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile())) {
                    EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
                    // When findClient returns null, the customer profile is left as it is and no
                    // save is triggered.
                    if (client != null) {
                        bookingFile.getEntity().setCustomerProfile(client);
                        save = true;
                    }
                }
            }
        }
        if (reservation.getType() != ReservationType.CORTEOS) {
            reservation.setType(ReservationType.CORTEOS);
            save = true;
        }
        // A null or different stored id is overwritten: for example, a stored 100 and a reserve id
        // of 101 sets the id to 101 and marks the save.
        if (reservation.getCorteosSettings().getCorteosOrderId() == null || reservation.getCorteosSettings().getCorteosOrderId().intValue() != simpleReserve.getIdReserve()) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            save = true;
        }
        // Same check as for the reservation, applied to the booking file, using the complex
        // reserve's id.
        if (bookingFile.getEntity().getCorteosSettings().getCorteosId() == null || bookingFile.getEntity().getCorteosSettings().getCorteosId().intValue() != complexReserve.getIdComplexReserve()) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserve.getIdComplexReserve());
            save = true;
        }
        // NEED_SAVE is read only when something changed, so an unchanged product never requires
        // that set to be present.
        if (save) {
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }

}
