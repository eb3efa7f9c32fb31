/*
 * Brings an existing hotel reservation and its booking file in line with the incoming Corteos
 * reserve. The agent and the client are changed only when the product has no related shipment. The
 * reservation type, the Corteos order id and the booking file's Corteos id are always brought in
 * line. The booking file uid goes into NEED_SAVE only if at least one field actually changed, so
 * an unchanged booking is not marked.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Set;

public class CorteosRestHotelUpdateExistProductHotelProcessor  extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer complexReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        boolean save = false;
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            // If the agent differs from either the product cashier or the reservation booking
            // agent, both are overwritten, so the two always end up with the same agent.
            if (agent != null &&
                    (!MiscUtil.equals(agent, product.getCashier()) || !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setCashier(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            // The client is replaced only when no base product in the file has a client-related
            // shipment and the file has no customer profile or only a retail one.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                    && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
                // If no client is found for the reserve, the existing customer profile is left as
                // it is.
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
        // The comparison is called on the incoming Corteos id, so a missing stored order id counts
        // as a change.
        if (!simpleReserve.getCorteosId().equals(reservation.getCorteosSettings().getCorteosOrderId())) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());
            save = true;
        }
        // The complex reserve id identifies the booking file as a whole, while the simple reserve
        // id above belongs to the reservation.
        if (!complexReserveId.equals(bookingFile.getEntity().getCorteosSettings().getCorteosId())) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserveId);
            save = true;
        }
        if (save) {
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }
}
