/*
 * Fails reservation creation when the payment transaction in the order view response carries a
 * marker value. It throws an end-user error, asking the user to retry, if the description text is
 * "50" or the single data text is "500". Otherwise it returns and leaves the context unchanged.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaymentTrxType;

public class CheckPaymentTrxStatusForValidProcessor extends BaseProcessor {
    /**
     * Compared only with the transaction description text.
     */
    private static final String INVALID_DESC_TEXT = "50";
    /**
     * Compared only with the transaction's single data text.
     */
    private static final String INVALID_TRX_DATA_TEXT = "500";

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        PaymentTrxType paymentTrx = iataOrderViewRS.getPaymentInfo().getPaymentTrx();
        String paymentTrxDescText = paymentTrx.getDescText();
        // The transaction must carry exactly one data text. A null description is not treated as
        // invalid by the equals call below.
        String paymentTrxDataText =  CollectionUtil.single(paymentTrx.getTrxDataText());
        // Either match alone throws. A description of "500" or a data text of "50" does not match,
        // so the values are not interchangeable.
        if(INVALID_DESC_TEXT.equals(paymentTrxDescText) || paymentTrxDataText.equals(INVALID_TRX_DATA_TEXT)){
            throw  Xeption.forEndUser("Ошибка ответа от авиакомпании. Пожалуйста, попробуйте еще раз.");
        }
    }
}
