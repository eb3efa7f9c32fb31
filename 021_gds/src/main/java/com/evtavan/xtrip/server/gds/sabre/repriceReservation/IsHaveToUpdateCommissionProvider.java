/*
 * Produces a routing key of "true" or "false" that says whether any stored commission for a Sabre
 * reservation differs from the commission now computed from its product. It reads a map of old
 * commissions, keyed by record locator and then by product GDS id. It walks the booking file's
 * reservations whose online GDS account type is SabreGdsAccount and removes each entry whose old
 * and new commissions build the same qualifier. Locators left with no entries are removed too, so
 * the key is "true" only while some entry remains in the map.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.bof.midoffice.helper.MidofficeHelper;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.airPrice.AirPriceHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

public class IsHaveToUpdateCommissionProvider extends BaseRoutingKeyProvider {


    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Map<String, Map<String, Commission>> data =
                ctx.getMandatoryObject(IBusGdsSabreContextKeys.SABRE_REPRICE_COMMISSION_DATA);
        EntityContainer<BookingFile> bfCtr =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Collection<Reservation> reservations = ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_RESERVATIONS);
        for (Reservation reservation : MidofficeHelper.getReservations(bfCtr, reservations)) {
            // Reservations with no online GDS account, or with one of another type, are skipped;
            // any entries they have in the map stay there and still make the key "true".
            if (!Optional.ofNullable(reservation.getGdsNameInfo().getOnlineGdsAccount())
                    .map(EntityReference::getType).map(SabreGdsAccount.class::equals).orElse(false)) {
                continue;
            }
            String recordLocator = SabreHelper.getRecordLocator(reservation);
            // subdata is used without a null check, so the map must hold an entry for the record
            // locator of every Sabre reservation walked here.
            Map<String, Commission> subdata = data.get(recordLocator);
            for (Product prod : GDSHelper.getProducts(reservation)) {
                Commission oldCommission = subdata.get(prod.getGdsId());
                Commission newCommission = SabreHelper.getTotalVendorCommissionForSabre(prod);
                // Equal qualifiers mean the commission is unchanged, so the product's entry is
                // removed; entries for products that the reservation no longer lists are never
                // visited and stay in the map.
                if (compare(oldCommission, newCommission, prod.getGdsCurrency())) {
                    subdata.remove(prod.getGdsId());
                }
            }
            if (subdata.isEmpty()) {
                data.remove(recordLocator);
            }
        }
        // For example, with two locators where one product's commission changed, that locator
        // keeps one entry and the key is "true"; if every pair matches, the map ends up empty and
        // the key is "false".
        return Boolean.toString(!data.isEmpty());
    }


    /**
     * Two commissions count as equal when AirPriceHelper builds equal qualifiers for them in the
     * product's GDS currency, so any difference that the qualifier does not carry is ignored.
     */
    private static boolean compare(Commission c1, Commission c2, String equivCurrencyCode) {
        return MiscUtil.equals(AirPriceHelper.buildCommissionQualifier(c1, equivCurrencyCode),
                AirPriceHelper.buildCommissionQualifier(c2, equivCurrencyCode));
    }

}
