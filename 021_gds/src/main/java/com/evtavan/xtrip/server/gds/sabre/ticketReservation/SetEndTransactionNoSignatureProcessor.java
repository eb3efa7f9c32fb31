/*
 * Stores TRUE under the end-transaction-no-signature key without reading anything from the
 * context, for later steps that check this key.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetEndTransactionNoSignatureProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsSabreContextKeys.END_TRANSACTION_NO_SIGNATURE, Boolean.TRUE);
    }
}
