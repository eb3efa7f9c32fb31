/*
 * Creates an end-transaction parameter object with mode END_ONLY and puts it in the context, where
 * EndTransactionRQBuilder reads it and adds only the EndTransaction block; email, pdf and n00 stay
 * false.
 */
package com.evtavan.xtrip.server.gds.sabre.endTransaction;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class EndTransactionEndOnlyParametersBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EndTransactionRQParameters parameters = new EndTransactionRQParameters();
        parameters.setMode(EndTransactionRQParameters.Mode.END_ONLY);
        ctx.putObject(IBusGdsSabreContextKeys.END_TRANSACTION_RQ_PARAMETERS, parameters);
    }

}
