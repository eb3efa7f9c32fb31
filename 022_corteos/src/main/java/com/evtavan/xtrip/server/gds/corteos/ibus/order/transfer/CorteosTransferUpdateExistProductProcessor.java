/*
 * Brings an already stored transfer, its reservation and its booking file in line with the
 * incoming Corteos reserve. Agent and customer changes apply only while the product has no related
 * shipment. The order id and complex reserve id are checked in every case. Nothing is saved here:
 * any change adds the booking file's uid to NEED_SAVE. It reads BOOKING_FILE, RESERVATION and
 * PRODUCT, which the product-exists step puts in the context on YES.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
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

public class CorteosTransferUpdateExistProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        Transfer product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // AGENT is optional; without it the agent fields of product and reservation stay
        // untouched.
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        boolean save = false;
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            // The agent is written to both product and reservation when it differs from either
            // one, so the two hold the same agent afterwards.
            if (agent != null && (!MiscUtil.equals(agent, product.getAgent()) || !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setAgent(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            // The customer is replaced only when no base product in the file has a client-related
            // shipment, and the file has no customer or a retail one. A file tied to a non-retail
            // customer keeps it.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment) &&
                    (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
                if (client != null) {
                    bookingFile.getEntity().setCustomerProfile(client);
                    save = true;
                }
            }
        }
        // A null order id, or one different from the reserve's idReserve, is overwritten.
        // Comparing through intValue avoids comparing Integer objects by identity.
        if (reservation.getCorteosSettings().getCorteosOrderId() == null || reservation.getCorteosSettings().getCorteosOrderId().intValue() != simpleReserve.getIdReserve()) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            save = true;
        }
        // The same rule applies to the booking file's Corteos id against the complex reserve's id.
        if (bookingFile.getEntity().getCorteosSettings().getCorteosId() == null ||
                bookingFile.getEntity().getCorteosSettings().getCorteosId().intValue() != complexReserve.getIdComplexReserve()) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserve.getIdComplexReserve());
            save = true;
        }
        // Only an actual change marks the file, so an unchanged order leaves NEED_SAVE as it was.
        if (save) {
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }

}
