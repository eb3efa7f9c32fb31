/*
 * Completes the prepared Sirena request for a paid refund. It takes the refund cost from
 * REFUND_COST, formats it with SirenaHelper, and sets it on the query with the currency fixed to
 * "РУБ". It also sets returnSeats to false. The request and its query must already be in the
 * context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

/**
 * Формирует запрос PaymentExtAuthQuery
 *
 *
 * пример:
 * <pre>
 * {@code 
	 <?xml version="1.0" encoding="UTF-8"?>
     <sir24gw sys="S7">
         <emd conf="0">
             <rfnEmdInfo>
                 <emd>
                     <numCons>XTR^0000000</numCons>
                 </emd>
                 <requestParams>
                     <returnSeats>false</returnSeats>
                  </requestParams>
                  <cost value="100" curr="РУБ"/>
             </rfnEmdInfo>
         </emd>
     </sir24gw>
    }
 * </pre>
 */

public class PaymentExtAuthConfirmRefundRequestProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SirenaRequest<PaymentExtAuthQuery> request =ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        BigDecimal costValue = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.REFUND_COST);
        PaymentExtAuthQuery.Cost cost = new PaymentExtAuthQuery.Cost();
        cost.setValue(SirenaHelper.formatPrice(costValue));
        // The currency is the same for every request, whatever currency the cost was computed in.
        cost.setCurr("РУБ");
        request.getQuery().setCost(cost);
        PaymentExtAuthQuery.RequestParams rp = request.getQuery().getRequestParams();
        // When the query has no request params yet, new ones are created and attached so that the
        // flag below has an object to be set on.
        if (rp == null) {
            rp = new PaymentExtAuthQuery.RequestParams();
            request.getQuery().setRequestParams(rp);

        }

        // This runs on every call, so any earlier returnSeats value is overwritten.
        rp.setReturnSeats(false);

    }
}
