/*
 * Reads the order-reshop response from the context and stores under the refund-possible key
 * whether any processing remark reads Full Refund or Split / Full Refund.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.IATAOrderReshopRS;
import org.iata.iata._2015._00._2018_2.iata_orderreshoprs.RemarkType;

public class SuNdcSetRefundPossibleProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        IATAOrderReshopRS orderReshopRS = (IATAOrderReshopRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        // The match is exact and case-sensitive. An empty remark list or null remark texts give
        // false rather than an error, because equals is called on the literal.
        boolean possible = orderReshopRS.getResponse().getOrderReshopProcessing().getRemark()
                .stream()
                .map(RemarkType::getRemarkText)
                .anyMatch(text -> "Full Refund".equals(text) || "Split / Full Refund".equals(text));
        ctx.putObject(IBusGdsSuNdcContextKeys.SU_NDC_REFUND_POSSIBLE, possible);
    }
}
