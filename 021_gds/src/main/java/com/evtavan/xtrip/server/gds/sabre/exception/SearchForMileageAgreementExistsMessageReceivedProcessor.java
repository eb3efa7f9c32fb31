/*
 * Takes the PassengerDetailsRS from the context and throws
 * MileageAgreementExistsMessageReceivedException at the first warning message that mentions a
 * frequent-flyer mileage agreement. It walks the warnings, then each warning's system-specific
 * results, then their messages, and skips any null list. If no message matches, the processor
 * returns without touching the context.
 */
package com.evtavan.xtrip.server.gds.sabre.exception;

import com.evtavan.xtrip.common.gds.sabre.exceptions.MileageAgreementExistsMessageReceivedException;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRS;
import com.zendanix.services.stlmessagecommon.v0201.MessageCondition;
import com.zendanix.services.stlpayload.v0201.ProblemInformation;
import com.zendanix.services.stlpayload.v0201.SystemSpecificResults;

public class SearchForMileageAgreementExistsMessageReceivedProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        if (response.getApplicationResults().getWarningList() != null) {
            for (ProblemInformation pi : response.getApplicationResults().getWarningList()) {
                if (pi.getSystemSpecificResultList() != null) {
                    for (SystemSpecificResults ssr : pi.getSystemSpecificResultList()) {
                        if (ssr.getMessageList() != null) {
                            for (MessageCondition mc : ssr.getMessageList()) {
                                // This is a substring match, so a message with text before or
                                // after the phrase still triggers the exception. The null check
                                // comes first because contains on a null string would throw a
                                // NullPointerException instead.
                                if (mc.getString() != null && mc.getString().contains("FF MILEAGE AGREEMENT EXISTS")) {
                                    throw new MileageAgreementExistsMessageReceivedException();
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
