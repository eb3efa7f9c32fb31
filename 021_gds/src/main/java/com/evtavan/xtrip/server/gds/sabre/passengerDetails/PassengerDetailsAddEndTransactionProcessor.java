/*
 * Adds the end-transaction post-processing step to a PassengerDetails request, with the GDS
 * account's transaction executor as the received-from source. The indicator depends on whether a
 * QueuePlaceRQ is already present. This processor therefore has to run after any step that adds
 * queue placement; run earlier, it would set the indicator to true.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

/**
 * Adds EndTransactionRQ to the request; the end transaction indicator is set only when the request has no
 * QueuePlaceRQ.
 */
public class PassengerDetailsAddEndTransactionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        PassengerDetailsRQ.PostProcessing.EndTransactionRQ endTransactionReq = new PassengerDetailsRQ.PostProcessing.EndTransactionRQ();
        PassengerDetailsRQ.PostProcessing.EndTransactionRQ.Source source = new PassengerDetailsRQ.PostProcessing.EndTransactionRQ.Source();
        // The received-from value comes from the mandatory GDS account entity in the context.
        source.setReceivedFrom(accountCtr.getEntity().getTransactionExecutor());
        endTransactionReq.setSource(source);
        PassengerDetailsRQ.PostProcessing.EndTransactionRQ.EndTransaction et = new PassengerDetailsRQ.PostProcessing.EndTransactionRQ.EndTransaction();
        // getPostProcessing() must already be non-null here. For example, with a queue placement
        // present the indicator is false, and without one it is true.
        et.setInd(request.getPostProcessing().getQueuePlaceRQ() == null);
        endTransactionReq.setEndTransaction(et);
        // Replaces any EndTransactionRQ set earlier rather than adding a second one.
        request.getPostProcessing().setEndTransactionRQ(endTransactionReq);
    }

}
