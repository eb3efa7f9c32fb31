/*
 * Creates an end-transaction parameter object with mode SIGN_ONLY and stores it in the context, so
 * EndTransactionRQBuilder builds only the Source with the received-from value and no
 * EndTransaction block.
 */
package com.evtavan.xtrip.server.gds.sabre.endTransaction;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class EndTransactionSignOnlyParametersBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EndTransactionRQParameters parameters = new EndTransactionRQParameters();
        parameters.setMode(EndTransactionRQParameters.Mode.SIGN_ONLY);
        ctx.putObject(IBusGdsSabreContextKeys.END_TRANSACTION_RQ_PARAMETERS, parameters);
    }

}
