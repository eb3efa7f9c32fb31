/*
 * Collects the current vendor commission of the products in the booking file's Sabre reservations.
 * For each reservation whose online GDS account reference has type SabreGdsAccount, it maps each
 * product's GDS id to SabreHelper's total vendor commission and keys that map by record locator.
 * The nested map goes into the context under SABRE_REPRICE_COMMISSION_DATA for later steps.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Только для SABRE с запоминанием агентского вознаграждения
 */
public class CollectSabreRepriceCommissionInformationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Map<String, Map<String, Commission>> data = new HashMap<>();
        for (Reservation reservation : bfCtr.getEntity().getReservations()) {
            // A missing account or a missing type both end as false, so such reservations are
            // skipped; getGdsNameInfo itself is not checked for null.
            if (!Optional.ofNullable(reservation.getGdsNameInfo().getOnlineGdsAccount())
                    .map(EntityReference::getType)
                    .map(SabreGdsAccount.class::equals)
                    .orElse(false)) {
                continue;
            }
            Map<String, Commission> subdata = new HashMap<>();
            for (Product prod : GDSHelper.getProducts(reservation)) {
                // Products sharing a GDS id overwrite each other, so the last one wins; the same
                // holds for reservations sharing a record locator below.
                subdata.put(prod.getGdsId(), SabreHelper.getTotalVendorCommissionForSabre(prod));
            }
            data.put(SabreHelper.getRecordLocator(reservation), subdata);
        }
        ctx.putObject(IBusGdsSabreContextKeys.SABRE_REPRICE_COMMISSION_DATA, data);
    }
}
