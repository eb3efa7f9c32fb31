/*
 * Writes the price part of a railway product from the Corteos selected variant. The issue date
 * comes from the reserve's creation time. The one-passenger minimum price is split into a service
 * part, the variant's tax, and the fare without it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestSelectedVariant;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

/**
 * Обновление информации о расчете стоимости
 */
public class CorteosRestRailwayUpdateNewProductSellProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestSelectedVariant selectedVariant = ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_SELECTED_VARIANT);
        RailwayProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        product.setIssueDate(simpleReserve.getCreated());

        //расчет цен
        BigDecimal serviceFare = selectedVariant.getTax();
        // Example: a minimum price of 3500 and a tax of 500 give an equivalent fare of 3000, while
        // the total stays 3500.
        BigDecimal equivalentFare = MiscUtil.sub(selectedVariant.getOnePaxMinimumPrice(), serviceFare);
        // Expects the segment list to be filled already, as the common processor leaves exactly
        // one segment; on an empty list get(0) throws.
        RailwaySegment segment = product.getSegments().get(0);
        // The segment receives the net amount both as a RUB money value and as a plain equivalent
        // fare.
        segment.setFare(MoneyHelper.buildMoney(equivalentFare, "RUB"));//TODO это цена с услугами по участку или без?
        segment.setEquivalentFare(equivalentFare);
        product.setEquivalentFare(equivalentFare);
        product.setServiceFare(serviceFare);
        // The total is the full price including the service part, so it equals the equivalent fare
        // plus the service fare.
        product.setTotalEquivalentFare(selectedVariant.getOnePaxMinimumPrice());
    }
}
