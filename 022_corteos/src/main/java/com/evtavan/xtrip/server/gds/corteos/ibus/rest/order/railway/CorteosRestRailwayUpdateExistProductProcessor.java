/*
 * Reconciles an already stored railway product, its reservation and its booking file with a
 * Corteos reserve taken from the message context. The booking file's uid goes into the shared
 * need-save set only when something actually changed. Agent and client are left alone when the
 * product has a related shipment. Otherwise the agent is copied to both the product cashier and
 * the reservation booking agent, and a client organisation is looked up from the reserve. The
 * reservation type, Corteos order id and complex reserve id are then brought in line regardless of
 * shipments.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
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
 * Обновление информации о сделке и бланке
 */
public class CorteosRestRailwayUpdateExistProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // All inputs except the agent are mandatory context entries; the agent may be absent, and
        // then neither the cashier nor the booking agent is touched.
        Integer complexReserveId = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_ID);
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        RailwayProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        // Set by each step that changes an entity; it decides whether the booking file is queued
        // for saving.
        boolean  save = false;

        // если есть отгрузки - агента и клиента не меняем
        if (!ShipmentHelper.hasRelatedShipment(product)) {
            // One mismatch is enough: if the cashier already equals the agent but the booking
            // agent differs, both are still written, so the two stay equal afterwards.
            if (agent != null
                    && (!MiscUtil.equals(agent, product.getCashier()) || !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setCashier(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            //если нет услуг по договору с клиентом и в досье не передано другое юр лицо - пытаемся найти клиента
            if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                    && (bookingFile.getEntity().getCustomerProfile() == null
                    || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                // A null result leaves the current customer profile, empty or retail, in place and
                // does not count as a change.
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
        // The comparison is called on the reserve's id, so that id is required here; a null stored
        // order id simply counts as different and is overwritten.
        if (!simpleReserve.getCorteosId().equals(reservation.getCorteosSettings().getCorteosOrderId())) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());
            save = true;
        }
        // The booking file's Corteos id is matched against the complex reserve id, not the simple
        // reserve id used just above.
        if (!complexReserveId.equals(bookingFile.getEntity().getCorteosSettings().getCorteosId())) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserveId);
            save = true;
        }
        if (save) {
            // The set is shared through the context and holds booking file uids, so several
            // changed products in one file add a single entry.
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }

}
