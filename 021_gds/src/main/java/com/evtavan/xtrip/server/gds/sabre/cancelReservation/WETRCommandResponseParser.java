/*
 * Reads the text response of the WETR command and checks one coupon status. It scans lines until
 * one has a whitespace-separated STAT token. It then takes the token at the same index on the
 * following line as the status and returns. An empty response, an unknown status or no STAT header
 * at all end in developer errors. A known status other than RFND or VOID sets
 * HAS_INAPPROPRIATE_COUPON_STATUS to true for the routing step.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class WETRCommandResponseParser extends BaseProcessor {

    /**
     * Statuses that leave the flag unset; both also appear in COUPON_STATUSES, so they pass the
     * validity check first.
     */
    private static final List<String> COUPON_CANCEL_STATUSES = Arrays.asList(new String[]{"RFND", "VOID"});
    /**
     * Every status accepted as valid; any other token in the status column is a developer error.
     */
    private static final List<String> COUPON_STATUSES = Arrays.asList(new String[]{"OPEN", "USED", "VOID", "PRTD",
            "EXCH", "RFND", "CKIN", "CTRL", "ACTL", "SUSP", "OK", "REAC", "****"});

    @Override
    public void process(MessageContext ctx) throws Exception {
        String commandResponse = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        if (commandResponse.isEmpty()) {
            throw Xeption.forDeveloper("WETR command response is empty");
        }
        // Lines are split on the platform line separator, so a response with other line endings
        // stays one line.
        for (Iterator<String> linesIter = Arrays.asList(commandResponse.split(System.lineSeparator())).iterator(); linesIter.hasNext(); ) {
            String[] lineElements = linesIter.next().split("\\s+");
            // search for "STAT" in each element of lineElements
            int statElementNumber = -1;
            for (int i = 0; i < lineElements.length; i++) {
                if ("STAT".equals(lineElements[i])) {
                    statElementNumber = i;
                    break;
                }
            }
            if (statElementNumber != -1) {
                // extract coupon status
                String status = linesIter.next().split("\\s+")[statElementNumber];
                if (!COUPON_STATUSES.contains(status)) {
                    throw Xeption.forDeveloper("unknown coupon status " + status);
                }
                if (!COUPON_CANCEL_STATUSES.contains(status)) {
                    ctx.putObject(IBusGdsSabreContextKeys.HAS_INAPPROPRIATE_COUPON_STATUS, Boolean.TRUE);
                }
                // Only the first STAT header is examined; any later coupons are not read.
                return;
            }
            // This is reached only when no line so far had STAT and none are left.
            if (!linesIter.hasNext()) {
                throw Xeption.forDeveloper("coupon status not found in WETR command response:\n" + commandResponse);
            }
        }
    }

}
