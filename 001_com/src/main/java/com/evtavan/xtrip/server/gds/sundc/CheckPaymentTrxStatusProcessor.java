/*
 * Checks the payment transaction in an order view response taken from the message context against
 * two configured texts, and throws when either one differs; configure must run before process so
 * both expected values are set.
 */
package com.evtavan.xtrip.server.gds.sundc;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaymentTrxType;

public class CheckPaymentTrxStatusProcessor extends BaseProcessor {
  private String descText;
  private String trxDataText;

  @Override
  public void configure(Map<String, String> parameters) {
    descText = parameters.get("desc-text");
    trxDataText = parameters.get("trx-data-text");
  }

  @Override
  public void process(MessageContext ctx) throws Exception {
    IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
    PaymentTrxType paymentTrx = iataOrderViewRS.getPaymentInfo().getPaymentTrx();
    // The configured value is the receiver of equals, so a null text in the response counts as a
    // mismatch; the data text is first reduced to a single element by CollectionUtil.single.
    if (!descText.equals(paymentTrx.getDescText())
        || !trxDataText.equals(CollectionUtil.single(paymentTrx.getTrxDataText()))) {
      // The message reports the values actually received, not the expected ones.
      throw Xeption.forDeveloper("PaymentTrx/DescText = {0}, PaymentTrx/TrxDataText = {1}",
          paymentTrx.getDescText(), CollectionUtil.single(paymentTrx.getTrxDataText()));
    }
  }
}
