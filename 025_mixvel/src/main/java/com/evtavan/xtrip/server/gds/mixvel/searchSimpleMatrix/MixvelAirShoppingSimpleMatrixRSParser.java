/*
 * Turns a parsed air-shopping response into a list of price-calendar cells for the pipeline.
 * process reads the response from the context under MIXVEL_RESPONSE and maps each price-calendar
 * entry through buildSimpleMatrixElement, keeping the response order. It then stores the resulting
 * list under SIMPLE_MATRIX for later processors.
 */
package com.evtavan.xtrip.server.gds.mixvel.searchSimpleMatrix;

import com.evtavan.xtrip.common.gds.model.SimpleMatrixElement;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.MixvelAirShoppingRS;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.PriceCalendarDateType;
import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.PriceCalendarType;

import java.util.List;
import java.util.stream.Collectors;

public class MixvelAirShoppingSimpleMatrixRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelAirShoppingRS rs = (MixvelAirShoppingRS) ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        // There is one element per calendar entry, so a response with no calendar entries stores
        // an empty list.
        List<SimpleMatrixElement> simpleMatrix = rs.getResponse().getPriceCalendar().stream()
                .map(this::buildSimpleMatrixElement)
                .collect(Collectors.toList());
        ctx.putObject(IBusGdsContextKeys.SIMPLE_MATRIX, simpleMatrix);
    }

    private SimpleMatrixElement buildSimpleMatrixElement(PriceCalendarType priceCalendarType) {
        SimpleMatrixElement element = new SimpleMatrixElement();
        element.setBestPrice(MixvelHelper.parseAmount(priceCalendarType.getTotalPriceAmount()));
        // The first date becomes dateFrom and the second, when present, becomes dateTo, and any
        // later dates are ignored. With a single date, dateTo stays unset. An empty date list
        // makes get(0) throw IndexOutOfBoundsException, which aborts the whole mapping.
        List<PriceCalendarDateType> priceCalendarDate = priceCalendarType.getPriceCalendarDate();
        element.setDateFrom(MiscUtil.toLocalDate(MiscUtil.toDateSafe(priceCalendarDate.get(0).getDate())));
        if (priceCalendarDate.size() > 1) {
            element.setDateTo(MiscUtil.toLocalDate(MiscUtil.toDateSafe(priceCalendarDate.get(1).getDate())));
        }
        return element;
    }
}
