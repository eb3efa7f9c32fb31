/*
 * Chooses the routing key for the exchange flow. It answers "true" when the reservation holds an
 * active product that the exchange request does not include, which means only part of the
 * reservation is exchanged. It answers "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Определяет при помощи ключа маршрутизации, что нужно запустить "Разделенный обмен брони".
 */
public class IsPartialReservationExchangeProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        for (BaseProduct bp : reservation.getProducts()) {
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
            // MCO products, products not in SELL status and products that already have a next
            // product are skipped. Only the latest sold non-MCO products are checked.
            if (handler.getProductCategory(bp) == ProductCategory.MCO)
                continue;
            if (handler.getStatus(bp) != ProductStatus.SELL)
                continue;
            if (handler.getNextProduct(bp) != null) {
                continue;
            }
            // One such product missing from the requested uids is enough to return "true". A
            // reservation with no products, or one where every candidate is listed, yields
            // "false".
            if (!exchangeParams.getProductUids().contains(bp.getUid())) {
                return Boolean.toString(true);
            }
        }
        return Boolean.toString(false);
    }

}
