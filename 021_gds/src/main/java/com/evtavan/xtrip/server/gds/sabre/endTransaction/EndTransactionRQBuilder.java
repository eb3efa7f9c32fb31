/*
 * Turns the EndTransactionRQParameters and the Sabre GDS account found in the context into an
 * EndTransactionRQ, then stores the request and its service action code back in the context for
 * the Sabre call. The mode decides which parts the request has: every mode except END_ONLY gets a
 * Source carrying the account's transaction executor as received-from. Every mode except SIGN_ONLY
 * gets an EndTransaction block, whose email, e-ticket PDF and person-name settings come from the
 * flags.
 */
package com.evtavan.xtrip.server.gds.sabre.endTransaction;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.EndTransactionRQ;

public class EndTransactionRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EndTransactionRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.END_TRANSACTION_RQ_PARAMETERS);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        EndTransactionRQ request = buildRequest(parameters, accountCtr.getEntity());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "EndTransactionLLSRQ");
    }

    private EndTransactionRQ buildRequest(EndTransactionRQParameters parameters, SabreGdsAccount account) {
        EndTransactionRQ request = new EndTransactionRQ();
        request.setVersion("2.1.0");
        request.setReturnHostCommand(Boolean.TRUE);
        // The two mode checks are independent, so SIGN_AND_END gets both Source and
        // EndTransaction, SIGN_ONLY only Source, and END_ONLY only EndTransaction. A null mode
        // passes both checks, so it builds the same request as SIGN_AND_END.
        if (parameters.getMode() != EndTransactionRQParameters.Mode.END_ONLY) {
            EndTransactionRQ.Source source = new EndTransactionRQ.Source();
            source.setReceivedFrom(account.getTransactionExecutor());
            request.setSource(source);
        }

        if (parameters.getMode() != EndTransactionRQParameters.Mode.SIGN_ONLY) {
            EndTransactionRQ.EndTransaction et = new EndTransactionRQ.EndTransaction();
            et.setInd(true);
            // The pdf and n00 flags are read only inside this branch, so with email false they
            // have no effect on the request.
            if (parameters.isEmail()) {
                EndTransactionRQ.EndTransaction.Email email = new EndTransactionRQ.EndTransaction.Email();
                email.setInd(true);
                EndTransactionRQ.EndTransaction.Email.ETicket eticket = new EndTransactionRQ.EndTransaction.Email.ETicket();
                eticket.setInd(true);
                if (parameters.isPdf()) {
                    EndTransactionRQ.EndTransaction.Email.ETicket.PDF pdf = new EndTransactionRQ.EndTransaction.Email.ETicket.PDF();
                    pdf.setInd(true);
                    eticket.setPDF1(pdf);
                }
                email.setETicket(eticket);
                if (parameters.isN00()) {
                    EndTransactionRQ.EndTransaction.Email.PersonName pn = new EndTransactionRQ.EndTransaction.Email.PersonName();
                    pn.setNameNumber("0.0");
                    email.setPersonName(pn);
                }
                et.setEmail(email);
            }
            request.setEndTransaction(et);
        }

        return request;
    }

}
