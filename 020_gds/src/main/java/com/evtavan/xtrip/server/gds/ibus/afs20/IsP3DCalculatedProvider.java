/*
 * Picks a routing key, "true" or "false", saying whether P3D values still need to be calculated
 * for a reservation. getRoutingKey reads the reservation, the uids of the products to update and
 * the ticketing flag from the message context. It first asks isP3dValuesExists whether those
 * products already hold the value. If they don't, the key depends on the reservation's account
 * code, its corporate id and the contract details of its air products.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class IsP3DCalculatedProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<String> productUids = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_PRODUCT_UIDS_TO_UPDATE);
        Boolean isTicketing = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_IS_TICKETING);
        // Values that are already present take priority: the key is "false" even if the account
        // code or contract checks below would give "true".
        if (isP3dValuesExists(reservation, productUids, isTicketing)) {
            return Boolean.toString(false);
        }
        if (StringUtils.isBlank(reservation.getAccountCode()) && StringUtils.isBlank(
                reservation.getCorporateId())) {
            // Every air product of the reservation is scanned, not only those in productUids, and
            // the first product with a tripartite contract or public fare discount decides "true".
            for (Product product : AirProductHelper.getProducts(reservation)) {
                if (product.getTripartiteContractDetails().getTripartiteContract() != null) {
                    return Boolean.toString(true);
                }
                if (product.getTripartiteContractDetails().getPublicFareDiscount() != null) {
                    return Boolean.toString(true);
                }
            }
            return Boolean.toString(false);
        }
        return Boolean.toString(true);
    }

    /**
     * Returns true only if each product whose uid is in productUids has statistical data with
     * P3dTkt set when ticketing, or P3dBkg set otherwise. Products outside the set are skipped, so
     * an empty uid collection gives true.
     */
    private boolean isP3dValuesExists(Reservation reservation, Collection<String> productUids, boolean isTicketing) {
        for (Product product : AirProductHelper.getProducts(reservation)) {
            if (!productUids.contains(product.getUid())) {
                continue;
            }
            if (product.getStatisticalData() == null) {
                return false;
            }
            if (isTicketing && product.getStatisticalData().getP3dTkt() == null) {
                return false;
            }
            if (!isTicketing && product.getStatisticalData().getP3dBkg() == null) {
                return false;
            }
        }
        return true;
    }

}
