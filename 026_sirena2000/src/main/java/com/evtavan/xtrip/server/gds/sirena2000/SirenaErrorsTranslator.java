package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Turns the errors Sirena answers with into the exceptions of the part: no receipts of a PNR into
 * CouldNotFindReceiptException, any other into a SirenaGateException with Sirena's text and code.
 */
public final class SirenaErrorsTranslator {

    /**
     * The code of the error "no receipts found for the PNR".
     */
    static final String RECEIPTS_NOT_FOUND = "33080";

    private SirenaErrorsTranslator() {
    }

    /**
     * This method never returns normally. Every code, including null, ends in an exception.
     */
    public static void translate(String code, String msg, MessageContext ctx) {
        if (RECEIPTS_NOT_FOUND.equals(code)) {
            throw new CouldNotFindReceiptException();
        }
        // Sirena's message fills {0} and its code fills {1}.
        throw new SirenaGateException("Сирена: {0} (код {1})", msg, code);
    }

    /**
     * Whether a query Sirena did not process is sent again: unless its error is one that a repeat
     * would give again.
     */
    public static boolean isTryAgainIfNotProcessed(String code, String msg) {
        // Only the receipts-not-found code stops a resend. A null or unknown code is always tried
        // again.
        return !RECEIPTS_NOT_FOUND.equals(code);
    }
}
