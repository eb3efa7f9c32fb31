/*
 * Links a booking product to its Corteos order using objects held in the message context. It may
 * take the booking file's customer profile from the Corteos reserve. It sets the reservation's
 * booking agent when the AGENT key holds one, such as the person CorteosRestFindAgentProcessor
 * stores. It records the Corteos order id and sets the reservation type to CORTEOS. When the
 * reserve belongs to a complex reserve, it also copies that reserve's Corteos id onto the booking
 * file.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

public class CorteosRestConnectProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        EntityReference<Person> agent = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT);

        Reservation reservation = product.getReservation();
        // The customer is replaced only when no product in the file has a client-related shipment
        // and the current profile is missing or retail. For example, a retail file with no such
        // shipments takes the client that findClient returns, while the same file with one
        // client-related shipment keeps its retail profile.
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
            EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
            // A null client leaves the existing profile as it is.
            if (client != null) {
                bookingFile.getEntity().setCustomerProfile(client);
            }
        }
        // Without an agent, the reservation's booking agent is left unchanged.
        if (agent != null) {
            reservation.setBookingAgent(agent);
        }
        reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());
        reservation.setType(ReservationType.CORTEOS);
        // Only a reserve nested in a complex reserve sets the file-level Corteos id; otherwise
        // that id stays unchanged.
        if (simpleReserve.getComplexReserve() != null) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(simpleReserve.getComplexReserve().getCorteosId());
        }
    }
}
