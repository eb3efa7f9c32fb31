/*
 * Copies the StatisticalData object from the message context onto every air product of the
 * reservation. When that object is absent, the "optional" configuration parameter decides between
 * doing nothing and throwing a developer error.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.Optional;

/**
 * Сохраняет статистические данные в авиапродукты бронирования
 */
public class SaveStatisticalDataProcessor extends BaseProcessor {

    /**
     * Boolean.parseBoolean gives false for a missing value or any text other than "true", so the
     * data is required unless the route sets optional to true.
     */
    private boolean optional;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        this.optional = Boolean.parseBoolean(parameters.get("optional"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Optional<StatisticalData> statisticalData = Optional.ofNullable(ctx.getObject(IBusGdsContextKeys.STATISTICAL_DATA));
        if (statisticalData.isPresent()) {
            int numProductsSet = 0;
            // Non-air products are skipped, and each air product is given the one StatisticalData
            // object taken from the context.
            for (BaseProduct baseProduct : reservation.getProducts()) {
                if (baseProduct instanceof Product) {
                    Product product = (Product) baseProduct;
                    product.setStatisticalData(statisticalData.get());
                    ++numProductsSet;
                }
            }
            // Exactly one air product is expected. Zero or several are only logged as an error,
            // and processing continues.
            if (numProductsSet != 1)
                log.error("StatisticalData was set for != 1 products: " + numProductsSet);
        } else if (!optional) {
            throw Xeption.forDeveloper("Field STATISTICAL_DATA was not found in MessageContext, please check ibus route preceding this processor");
        }
    }

}
