/*
 * Guard step run before an automatic exchange: it reads the reservation and the exchange
 * parameters from the context and throws a developer-facing Xeption at the first failed check. The
 * checks run in order: status, then changed legs, then MCO. When all pass, the context is left
 * unchanged.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.ExchangeRouteSegment;
import com.evtavan.xtrip.common.midoffice.ReservationStatusHandler;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AutoexchangeCheckProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        if (!isCorrectStatus(reservation)) {
            throw Xeption.forDeveloper("invalid status");
        }
        if (!hasChangedLegs(exchangeParams)) {
            throw Xeption.forDeveloper("no changed legs");
        }
        if (hasMco(reservation)) {
            throw Xeption.forDeveloper("reservation with mco isn't supported");
        }
    }

    /**
     * True when any air Product in the reservation has the MCO category; products of other classes
     * are ignored.
     */
    private boolean hasMco(Reservation reservation) {
        return reservation.getProducts().stream()
                .filter(p -> p instanceof Product)
                .map(p -> (Product) p)
                .anyMatch(p -> p.getProductCategory() == ProductCategory.MCO);
    }

    /**
     * The reservation must be completed or in exchange according to the published status handler.
     * Then every air product at the end of its chain, meaning one with no next product, must have
     * SELL status; allMatch gives true when no such product exists.
     */
    private boolean isCorrectStatus(Reservation reservation) {
        ReservationStatusHandler statusHandler = Environment.getPublished(ReservationStatusHandler.class);
        if (!statusHandler.isCompleted(reservation) && !statusHandler.isExchange(reservation)) {
            return false;
        }
        return reservation.getProducts().stream()
                .filter(Product.class::isInstance)
                .map(Product.class::cast)
                .filter(p -> p.getNextProduct() == null)
                .allMatch(p -> p.getStatus() == ProductStatus.SELL);
    }

    /**
     * True when at least one route segment in the exchange parameters is flagged as changed; an
     * empty route gives false, so process throws.
     */
    private boolean hasChangedLegs(ExchangeParameters exchangeDetails) {
        return exchangeDetails.getRoute().stream().anyMatch(ExchangeRouteSegment::isChanged);
    }

}
