/*
 * Chooses a routing key from the order-view response in the message context. It returns the string
 * "true" only when the payment transaction's description text is "10" and its single data text is
 * "150". In every other case it returns "false".
 */
package com.evtavan.xtrip.server.gds.sundc.ticketReservation;

import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaymentTrxType;

public class IsAsyncTicketingProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        IATAOrderViewRS iataOrderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        PaymentTrxType paymentTrx = iataOrderViewRS.getPaymentInfo().getPaymentTrx();
        // Both conditions are checked with the literal on the left, so a null description or null
        // data text yields false rather than an exception.
        return Boolean.toString("10".equals(paymentTrx.getDescText()) && "150".equals(CollectionUtil.single(paymentTrx.getTrxDataText())));
    }
}
