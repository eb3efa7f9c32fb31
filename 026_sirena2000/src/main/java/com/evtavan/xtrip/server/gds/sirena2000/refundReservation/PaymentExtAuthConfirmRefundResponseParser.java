package com.evtavan.xtrip.server.gds.sirena2000.refundReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Проверяет что в ответе есть признак успешного запроса  ok
 *
 *пример:
 * <pre>
 * {@code
 <?xml version="1.0" encoding="UTF-8"?>
     <sir24gw sys="CS">
         <emd conf="0">
             <emdPaymentExtAuthAns>
                 <ok moment="2017-12-13 05:45:35"/>
                 <status type="i" code="0" text="New Status:VO">
                     <statusInfo>
                        <statusEntry ticknum="530-1234567890" status="VO"/>
                     </statusInfo>
             </status>
             <status type="i" code="0" text=""/>
         </emdPaymentExtAuthAns>
     </emd>
 </sir24gw>
 }
 * </pre>
 */

public class PaymentExtAuthConfirmRefundResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Confirmation succeeds only when the answer contains an ok element. Status entries are
        // not checked. A missing ok throws and stops the flow.
        PaymentExtAuthAnswer answer =ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        if (answer.getOk()==null)
            throw Xeption.forDeveloper("no 'ok' element in response");
    }
}
