/*
 * Brings an existing air product, its reservation and its booking file in line with a Corteos
 * order whose reserves, product and agent earlier steps placed in the message context. Agent and
 * client updates run only when the product has no related shipment, while the reservation type and
 * the two Corteos ids are synced in every case. A single save flag gathers every change, so that
 * one entry in the context's NEED_SAVE set marks the booking file for saving.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.air.Product;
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

public class CorteosAviaUpdateExistProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // The agent is optional; when it is null the cashier and booking agent are left as they
        // are.
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        boolean save = false;
        // This shipment check gates both the agent update and the client update below.
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            // If either the product cashier or the reservation booking agent differs from the
            // agent, both are overwritten, so afterwards they hold the same reference.
            if (agent != null && (!MiscUtil.equals(agent, product.getCashier()) || !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setCashier(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            // The client from the order replaces the customer only when no base product in the
            // file has a client-related shipment and the current customer is absent or a retail
            // profile.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity())
                    .noneMatch(ShipmentHelper::hasClientRelatedShipment) &&
                    (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))
            ) {
                EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
                // When findClient returns null, the existing customer profile is kept and nothing
                // is flagged.
                if (client != null) {
                    bookingFile.getEntity().setCustomerProfile(client);
                    save = true;
                }
            }
        }
        if (reservation.getType() != ReservationType.CORTEOS) {
            reservation.setType(ReservationType.CORTEOS);
            save = true;
        }
        // The reservation's order id is taken from the simple reserve when it is missing or the
        // comparison reports a difference.
        if (reservation.getCorteosSettings().getCorteosOrderId() == null || reservation.getCorteosSettings().getCorteosOrderId() != simpleReserve.getIdReserve()) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            save = true;
        }
        // The booking file's Corteos id is synced the same way, from the complex reserve id.
        if (bookingFile.getEntity().getCorteosSettings().getCorteosId() == null || bookingFile.getEntity().getCorteosSettings().getCorteosId() != complexReserve.getIdComplexReserve()) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserve.getIdComplexReserve());
            save = true;
        }
        // NEED_SAVE is required in the context only when something changed, and the booking file
        // uid is added to it.
        if (save) {
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }

}
