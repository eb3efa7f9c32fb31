/*
 * Builds the options for ending the Sabre transaction after ticketing and stores them under
 * END_TRANSACTION_RQ_PARAMETERS for a later step. Both inputs are optional context flags read with
 * Boolean.TRUE.equals, so a flag that is absent or false counts as off.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.endTransaction.EndTransactionRQParameters;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Formats EndTransactionRQParameters.
 */
public class TicketingEndTransactionRQParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        EndTransactionRQParameters parameters = new EndTransactionRQParameters();
        // Email, N00 and PDF are switched on together, and only when the account does not disable
        // trip case travel documents and ticketing is flagged complete; otherwise they keep the
        // constructor defaults.
        if (!accountCtr.getEntity().isDisableTripCaseTraveldoc() && Boolean.TRUE.equals(ctx.getObject(IBusGdsSabreContextKeys.TICKETING_COMPLETE))) {
            parameters.setEmail(true);
            parameters.setN00(true);
            parameters.setPdf(true);
        }
        if (Boolean.TRUE.equals(ctx.getObject(IBusGdsSabreContextKeys.END_TRANSACTION_NO_SIGNATURE))) {
            parameters.setMode(EndTransactionRQParameters.Mode.END_ONLY);
        }
        ctx.putObject(IBusGdsSabreContextKeys.END_TRANSACTION_RQ_PARAMETERS, parameters);
    }
}
