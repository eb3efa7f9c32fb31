/*
 * Takes the PassengerDetailsRS from the context and throws DirectConnectMessageReceivedException
 * at the first warning message whose text is exactly the direct-connect notice. It walks the
 * warnings, then each warning's system-specific results, then their messages, and skips any list
 * that is null. A response with no matching message passes through with no change to the context.
 */
package com.evtavan.xtrip.server.gds.sabre.exception;

import com.evtavan.xtrip.common.gds.sabre.exceptions.DirectConnectMessageReceivedException;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRS;
import com.zendanix.services.stlmessagecommon.v0201.MessageCondition;
import com.zendanix.services.stlpayload.v0201.ProblemInformation;
import com.zendanix.services.stlpayload.v0201.SystemSpecificResults;

public class SearchForDirectConnectMessageReceivedMessageProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        if (response.getApplicationResults().getWarningList() != null) {
            for (ProblemInformation pi : response.getApplicationResults().getWarningList()) {
                if (pi.getSystemSpecificResultList() != null) {
                    for (SystemSpecificResults ssr : pi.getSystemSpecificResultList()) {
                        if (ssr.getMessageList() != null) {
                            for (MessageCondition mc : ssr.getMessageList()) {
                                // The match is exact and case-sensitive, so a message with any
                                // extra text around the notice is not caught, unlike the contains
                                // check in the mileage-agreement processor. Calling equals on the
                                // constant means a null message string simply does not match.
                                if ("DIRECT CONNECT MESSAGES RECEIVED - ENTER *A OR *IM".equals(mc.getString())) {
                                    throw new DirectConnectMessageReceivedException();
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
