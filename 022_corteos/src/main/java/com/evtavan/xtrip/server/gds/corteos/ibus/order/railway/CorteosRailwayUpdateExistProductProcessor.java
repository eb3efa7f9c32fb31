/*
 * Brings an existing railway product, its reservation and its booking file in line with the
 * current Corteos simple and complex reserves. Agent and customer profile changes are made only
 * when the product has no related shipment. The reservation type, the Corteos order id and the
 * booking file's Corteos id are synced in every case. Nothing is saved here; any change only adds
 * the booking file's uid to NEED_SAVE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Set;

import ru.corteos.StableComplexReserve;
import ru.corteos.StableSimpleReserve;

/**
 * Процессор обновления существующего продукта, его бронирования и заказа
 */
public class CorteosRailwayUpdateExistProductProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        var complexReserve = (StableComplexReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        var simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        var bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        var reservation = (Reservation) ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        var product = (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        var agent = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT);

        // This flag becomes true on any change, so an unchanged product leaves NEED_SAVE
        // untouched.
        boolean save = false;
        // With a related shipment, the cashier, booking agent and customer profile are all left as
        // they are.
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            // The cashier and the booking agent are overwritten together when either one differs
            // from the context agent. A null agent leaves both unchanged.
            if (agent != null && (!MiscUtil.equals(agent, product.getCashier()) || !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setCashier(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            // The customer profile is replaced only when no base product in the booking file has a
            // client-related shipment and the current profile is absent or retail. A non-retail
            // profile is never overwritten here.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                    && (bookingFile.getEntity().getCustomerProfile() == null
                    || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                var client = CorteosOrderHelper.findClient(simpleReserve);
                // If no client is found, the profile and the save flag stay as they were.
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
        // A null stored id, or one whose int value differs, is overwritten. For example, a stored
        // 100 with a reserve id of 105 becomes 105 and sets save.
        if (reservation.getCorteosSettings().getCorteosOrderId() == null
                || reservation.getCorteosSettings().getCorteosOrderId().intValue() != simpleReserve.getIdReserve()) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            save = true;
        }
        // This is the same rule for the booking file, compared against the complex reserve's id
        // rather than the simple reserve's.
        if (bookingFile.getEntity().getCorteosSettings().getCorteosId() == null
                || bookingFile.getEntity().getCorteosSettings().getCorteosId().intValue() != complexReserve.getIdComplexReserve()) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserve.getIdComplexReserve());
            save = true;
        }
        if (save) {
            // NEED_SAVE is read only when something changed, so a run with no changes does not
            // need that entry in the context.
            var needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }

    }
}
