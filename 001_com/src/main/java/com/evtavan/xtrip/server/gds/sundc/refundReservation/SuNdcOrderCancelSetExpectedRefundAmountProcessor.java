/*
 * Sums the expected refund amounts that SuNdcRefundHelper derives from every product's GDS finance
 * details. The total goes into the NDC order cancel request as its expected refund amount.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.AmountType;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.IATAOrderCancelRQ;
import org.iata.iata._2015._00._2018_2.iata_ordercancelrq.PriceType;

public class SuNdcOrderCancelSetExpectedRefundAmountProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        IATAOrderCancelRQ orderCancelRQ = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_REQUEST);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        // The sum starts from zero, so an empty details map gives an amount of 0. For example,
        // details worth 100 and 250 give 350.
        BigDecimal value = unsellFinanceDetails.getGdsDetails().values().stream()
                .map(SuNdcRefundHelper::getExpectedRefundAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        PriceType expectedRefundAmount = new PriceType();
        AmountType totalAmount = new AmountType();
        // The currency is taken from the first air product alone and no conversion is done. The
        // reservation must therefore hold at least one air product, or get(0) throws.
        totalAmount.setCurCode(AirProductHelper.getAirProductsList(reservation).get(0).getGdsCurrency());
        totalAmount.setValue(value);
        expectedRefundAmount.setTotalAmount(totalAmount);
        orderCancelRQ.getRequest().setExpectedRefundAmount(expectedRefundAmount);
    }

}
