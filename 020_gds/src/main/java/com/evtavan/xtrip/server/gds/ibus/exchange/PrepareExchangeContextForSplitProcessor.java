/*
 * Collects the uids of reservation products that take part in the exchange and stores them as
 * PRODUCT_UIDS_TO_SPLIT. Each reservation product whose uid is in the exchange parameters is
 * taken. The exception is an MCO air product whose first related product is not also being
 * exchanged. A HashSet drops duplicate uids.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;

/**
 * Подготовительные действия для разделения обменной Брони (берем продукты из браницы и Параметров обмена и заносит в контекст)
 */
public class PrepareExchangeContextForSplitProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        Collection<String> productUidsToSplit = new HashSet<>();
        for (BaseProduct bp : reservation.getProducts()) {
            if (exchangeParams.getProductUids().contains(bp.getUid())) {
                if (bp instanceof Product) {
                    Product p = (Product) bp;
                    // For an MCO, the first related product decides: the MCO is split only
                    // together with it. An MCO with no related products would throw on get(0).
                    if (p.getProductCategory() == ProductCategory.MCO && !exchangeParams.getProductUids().contains(p.getRelatedProducts().get(0).getUid())) {
                        continue;
                    }
                }
                productUidsToSplit.add(bp.getUid());
            }
        }
        ctx.putObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT, productUidsToSplit);
    }
}
