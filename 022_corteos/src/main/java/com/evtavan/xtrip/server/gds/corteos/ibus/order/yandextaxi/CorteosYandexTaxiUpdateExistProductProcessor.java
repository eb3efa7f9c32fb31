/*
 * Brings an existing taxi product, its reservation and its booking file into line with the current
 * Corteos reserve, and queues the booking file for saving only if something changed. Agent and
 * customer profile are touched only while the product has no related shipment. Reservation type,
 * Corteos order id and booking-file Corteos id are synced in every case. The step relies on
 * BOOKING_FILE, RESERVATION and PRODUCT from the context, and on the NEED_SAVE set to collect
 * uids.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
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

public class CorteosYandexTaxiUpdateExistProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableComplexReserve complexReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.COMPLEX_RESERVE_CORTEOS);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        TaxiProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        // Set by any change below; it decides whether the booking file uid is added to NEED_SAVE
        // at the end.
        boolean save = false;

        if(!ShipmentHelper.hasRelatedShipment(product)) {
            // A context agent overwrites both the product agent and the reservation booking agent
            // when either one differs, so the two end up equal. A missing agent leaves both
            // untouched.
            if (agent != null && (!MiscUtil.equals(agent, product.getAgent()) || !MiscUtil.equals(agent, reservation.getBookingAgent()))) {
                product.setAgent(agent);
                reservation.setBookingAgent(agent);
                save = true;
            }
            // The client is replaced only if no base product in the file has a client-related
            // shipment and the current customer profile is empty or retail, so an existing
            // non-retail customer is kept.
            if(BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                    && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
                EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
                // A reserve with no resolvable client leaves the profile as it was.
                if(client != null) {
                    bookingFile.getEntity().setCustomerProfile(client);
                    save = true;
                }
            }
        }

        if (reservation.getType() != ReservationType.CORTEOS) {
            reservation.setType(ReservationType.CORTEOS);
            save = true;
        }
        // The null check comes first because intValue() on a null id would throw; a stored id that
        // differs from the reserve id is overwritten.
        if (reservation.getCorteosSettings().getCorteosOrderId() == null
                || reservation.getCorteosSettings().getCorteosOrderId().intValue() != simpleReserve.getIdReserve()) {
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
            save = true;
        }
        // The same rule applies to the booking file, but it compares against the complex reserve
        // id rather than the simple reserve id.
        if(bookingFile.getEntity().getCorteosSettings().getCorteosId() == null
                || bookingFile.getEntity().getCorteosSettings().getCorteosId().intValue() != complexReserve.getIdComplexReserve()) {
            bookingFile.getEntity().getCorteosSettings().setCorteosId(complexReserve.getIdComplexReserve());
            save = true;
        }
        // Only changed files are queued, so a product that is already in sync causes no save.
        if(save) {
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }
}
