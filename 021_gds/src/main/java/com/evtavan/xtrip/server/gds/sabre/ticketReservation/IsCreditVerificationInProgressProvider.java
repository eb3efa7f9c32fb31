/*
 * Sets the routing key to the string "true" when any warning message in the AirTicketRS response
 * contains the exact phrase CREDIT VERIFICATION IN PROGRESS, and to "false" otherwise. The
 * response is read from the Sabre response payload key.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.stl.v01.ProblemInformation;
import com.zendanix.services.stl.v01.SystemSpecificResults;
import com.zendanix.services.stlheader.v120.MessageCondition;
import com.zendanix.webservices.sabrexml.AirTicketRS;

public class IsCreditVerificationInProgressProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        AirTicketRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Each level of warnings, system-specific results and messages may be null. Null lists are
        // skipped rather than failing, so a response without application results yields false.
        if (response.getApplicationResults() != null
                && response.getApplicationResults().getWarningList() != null) {
            for (ProblemInformation warning : response.getApplicationResults().getWarningList()) {
                if (warning.getSystemSpecificResultList() != null) {
                    for (SystemSpecificResults systemSpecificResults : warning.getSystemSpecificResultList()) {
                        if (systemSpecificResults.getMessageList() != null) {
                            for (MessageCondition message : systemSpecificResults.getMessageList()) {
                                // Case-sensitive substring test: the phrase matches anywhere in
                                // the message text, but only in upper case.
                                if (message.getString() != null &&
                                        message.getString().contains("CREDIT VERIFICATION IN PROGRESS")) {
                                    // Stops at the first match; the remaining warnings are not
                                    // examined.
                                    return Boolean.toString(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        return Boolean.toString(false);
    }
}
