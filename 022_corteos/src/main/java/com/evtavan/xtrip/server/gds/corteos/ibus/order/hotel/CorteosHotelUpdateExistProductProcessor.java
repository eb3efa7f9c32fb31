/*
 * Brings a stored reservation, its hotel product and its booking file in line with the Corteos
 * reserves: agent, client profile, reservation type, Corteos order id and complex reserve id. Each
 * change sets a local flag, and only when something changed is the booking file's UID added to
 * NEED_SAVE. COMPLEX_RESERVE_CORTEOS, SIMPLE_RESERVE_CORTEOS, BOOKING_FILE, RESERVATION and
 * PRODUCT must be in the context, while AGENT may be absent.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Set;

import ru.corteos.StableComplexReserve;
import ru.corteos.StableSimpleReserve;

public class CorteosHotelUpdateExistProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(
                IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        HotelProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        boolean save = false;
        // Agent and client are left untouched once the product has a related shipment; the type
        // and id updates below run either way.
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            if (agent != null) {
                // A mismatch on either side rewrites both, so the cashier and the booking agent
                // end up equal to the context agent.
                if (!MiscUtil.equals(agent, product.getCashier())
                        || !MiscUtil.equals(agent, reservation.getBookingAgent())) {
                    product.setCashier(agent);
                    reservation.setBookingAgent(agent);
                    save = true;
                }
            }
            // The client is replaced only when no base product in the booking file has a
            // client-related shipment and the current customer is missing or a retail profile. A
            // non-retail customer that is already set is kept, and a null from findClient changes
            // nothing.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity())
                    .noneMatch(ShipmentHelper::hasClientRelatedShipment)
                    && (bookingFile.getEntity().getCustomerProfile() == null
                    || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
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
        // The null check comes first so an unset order id is always filled from the simple
        // reserve.
        if (reservation.getCorteosSettings().getCorteosOrderId() == null
                || reservation.getCorteosSettings().getCorteosOrderId() != simpleReserve.getIdReserve()) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            save = true;
        }
        // The same check applies to the booking file's Corteos id, which is taken from the complex
        // reserve rather than the simple one.
        if (bookingFile.getEntity().getCorteosSettings().getCorteosId() == null
                || bookingFile.getEntity().getCorteosSettings().getCorteosId()
                != complexReserve.getIdComplexReserve()) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserve.getIdComplexReserve());
            save = true;
        }
        // The UID is queued only when a field changed, so an untouched booking file is not marked
        // for saving.
        if (save) {
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }
}
