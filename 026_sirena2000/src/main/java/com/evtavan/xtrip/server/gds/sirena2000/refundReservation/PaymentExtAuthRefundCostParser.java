package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

/**
 * Помещает стоимость возврата из ответа в контекст
 * пример:
 * <pre>
 * {@code
 <?xml version="1.0" encoding="UTF-8"?>
     <sir24gw sys="CS">
         <emd conf="0">
             <emdPaymentExtAuthAns>
                 <cost value="0.00" curr="РУБ"/>
                 <status type="i" code="0" text="New Status:v" ticknum="530-1234567890" segId="1"/>
             </emdPaymentExtAuthAns>
         </emd>
     </sir24gw>
 }
 * </pre>
 */

public class PaymentExtAuthRefundCostParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Parses the answer cost string into a BigDecimal and stores it as REFUND_COST for the
        // confirm request. A cost that is not numeric makes the BigDecimal constructor throw
        // NumberFormatException.
        PaymentExtAuthAnswer answer =ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        BigDecimal cost = new BigDecimal(answer.getCost());
        ctx.putObject(IBusGdsSirenaContextKeys.REFUND_COST, cost);
    }
}
