/*
 * Fills the post-processing part of the PassengerDetails request so that the reservation is
 * redisplayed and the transaction is ended. The received-from text is taken from the transaction
 * executor of the GDS account held in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.PostProcessing;

public class PassengerDetailsAddEndTransactionAndRedisplayProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // The post-processing part is created only when absent, so other options already set on it
        // are kept. The redisplay and end-transaction parts below replace any earlier ones.
        if (request.getPostProcessing() == null) {
            request.setPostProcessing(new PostProcessing());
        }
        request.getPostProcessing().setRedisplayReservation(new PostProcessing.RedisplayReservation());
        PostProcessing.EndTransactionRQ endTransactionRQ = new PostProcessing.EndTransactionRQ();
        PostProcessing.EndTransactionRQ.EndTransaction
                endTransaction = new PostProcessing.EndTransactionRQ.EndTransaction();
        endTransaction.setInd(Boolean.TRUE);
        endTransactionRQ.setEndTransaction(endTransaction);
        PostProcessing.EndTransactionRQ.Source source = new PostProcessing.EndTransactionRQ.Source();
        // The account container must hold an entity, because its transaction executor becomes the
        // received-from source of the end transaction.
        source.setReceivedFrom(accountCtr.getEntity().getTransactionExecutor());
        endTransactionRQ.setSource(source);
        request.getPostProcessing().setEndTransactionRQ(endTransactionRQ);
    }
}
