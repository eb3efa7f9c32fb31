/*
 * Stores SIGN_AND_END parameters in the context, so the request gets both the Source and the
 * EndTransaction block. Email, N00 and PDF are set false, which leaves the EndTransaction block
 * without an email part.
 */
package com.evtavan.xtrip.server.gds.sabre.endTransaction;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class NoMailEndTransactionParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        EndTransactionRQParameters parameters = new EndTransactionRQParameters();
        parameters.setMode(EndTransactionRQParameters.Mode.SIGN_AND_END);
        parameters.setEmail(false);
        parameters.setN00(false);
        parameters.setPdf(false);
        ctx.putObject(IBusGdsSabreContextKeys.END_TRANSACTION_RQ_PARAMETERS, parameters);

    }

}
