/*
 * Brings a product found by the existence check in line with the incoming Corteos order, and
 * records whether its booking file must be saved. Each field is compared before it is written, and
 * a local flag collects any change. NEED_SAVE therefore gets the file's uid only when something
 * actually changed. Agent and client are touched only while the product has no related shipment.
 * The reservation type and both Corteos identifiers are refreshed in every case.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Set;

/**
 * обновляет существующий авиапродукт
 * если у продукта нет связанных отгрузок: при заданном AGENT проставляет его кассиром и агентом бронирования,
 * и при необходимости проставляет клиента заказа
 * выставляет тип резервирования CORTEOS и идентификаторы Corteos
 * при изменениях помечает заказ в NEED_SAVE
 *
 * INPUT:
 * AGENT
 * COMPLEX_RESERVE_ID
 * SIMPLE_RESERVE_CORTEOS
 * BOOKING_FILE
 * RESERVATION
 * PRODUCT
 *
 * OUTPUT:
 * NEED_SAVE
 */
public class CorteosRestAviaUpdateExistProductProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Integer complexReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // AGENT is optional. When it is absent, the cashier and the booking agent stay as they
        // are.
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);

        boolean save = false;

        if (!ShipmentHelper.hasRelatedShipment(product)) {
            // Both fields are overwritten if either one differs. For example, if the cashier
            // already equals the agent but the booking agent does not, both setters run and save
            // becomes true.
            if (agent != null && (!MiscUtil.equals(agent, product.getCashier()) ||
                    !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setCashier(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            // The client is filled in only when no base product of the file has a client-related
            // shipment, and the file has no customer or a retail one. A non-retail customer that
            // is already set is kept.
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                    && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                // If no client is found for the reserve, the customer profile is left alone and
                // nothing is flagged.
                EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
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
        // The reserve's Corteos id is dereferenced first, so it must be non-null. A null stored
        // order id counts as a change.
        if (!simpleReserve.getCorteosId().equals(reservation.getCorteosSettings().getCorteosOrderId())) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());
            save = true;
        }
        // Integer values are compared with equals, so the same number in different boxed objects
        // is not taken as a change.
        if (!complexReserveId.equals(bookingFile.getEntity().getCorteosSettings().getCorteosId())) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserveId);
            save = true;
        }

        if (save) {
            // NEED_SAVE is looked up only when a change was made.
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }
}
