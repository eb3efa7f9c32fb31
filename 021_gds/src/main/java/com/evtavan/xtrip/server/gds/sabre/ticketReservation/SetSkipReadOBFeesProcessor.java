/*
 * Decides whether reading OB fees is skipped and stores the answer as a Boolean under the skip
 * key. A FALSE left by an earlier step is kept. Otherwise the flag becomes TRUE when the
 * AirTicketRQ basic FOP type is CA, CK, INVAGT or starts with INVOICE*, and FALSE in every other
 * case, including a missing FOP.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.AirTicketRQ;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SetSkipReadOBFeesProcessor extends BaseProcessor {
    /**
     * Exact FOP type codes that lead to skipping; the comparison is case-sensitive.
     */
    private static Set<String> NON_CARD_TYPES = new HashSet<>(Arrays.asList("CA", "CK", "INVAGT"));

    @Override
    public void process(MessageContext ctx) throws Exception {
        Boolean skipReadOBFees = ctx.getObject(IBusGdsSabreContextKeys.SKIP_READ_OB_FEES);
        // A TRUE or null value does not stop the step, so an earlier TRUE is worked out again and
        // can become FALSE.
        if (Boolean.FALSE.equals(skipReadOBFees)) return; // explicitly set by previous steps - should not consider other conditions
        AirTicketRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        if (request.getOptionalQualifiers() != null && request.getOptionalQualifiers().getFOPQualifiers1() != null &&
                request.getOptionalQualifiers().getFOPQualifiers1().getBasicFOP() != null) {
            String type = request.getOptionalQualifiers().getFOPQualifiers1().getBasicFOP().getType();
            // For example, INVOICE*123 matches by prefix and CA matches exactly, while CASH
            // matches neither.
            if (type != null && (NON_CARD_TYPES.contains(type) || type.startsWith("INVOICE*"))) {
                ctx.putObject(IBusGdsSabreContextKeys.SKIP_READ_OB_FEES, Boolean.TRUE);
                return;
            }
        }
        ctx.putObject(IBusGdsSabreContextKeys.SKIP_READ_OB_FEES, Boolean.FALSE);
    }
}
