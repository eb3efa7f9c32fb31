/*
 * Returns the routing key "true" when at least one MCO product of the reservation is in BOOKING
 * status, and "false" otherwise. It uses the same filter as the provider that groups those
 * products, so "true" means that provider returns at least one entry.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketAdditionalServices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * определяет нужно ли оформлять доп. услуги
 */
public class IsAdditionalServicesTicketingNeeded extends BaseRoutingKeyProvider {

    public String getRoutingKey(MessageContext ctx) throws Exception {
        final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        boolean mcoProductToIssue = GDSHelper.getMcoProductsStream(reservation.getProducts())
                .anyMatch(mco -> mco.getStatus() == ProductStatus.BOOKING);

        return Boolean.toString(mcoProductToIssue);
    }
}
