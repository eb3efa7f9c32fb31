/*
 * Adds a queue placement to the PassengerDetailsRQ post-processing when the passive request names
 * a queue. The optional PCC is attached to the queue entry only when it is not blank.
 * Post-processing must already exist in the payload.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

public class SabrePassiveSegmentsAddQueueProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ request=ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        SabrePassiveSegmentsRequest passiveRequest=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST);
        String pcc=ctx.getObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST_PCC);
        // When the queue is blank, nothing is changed.
        if (!TextUtil.isBlank(passiveRequest.getQueue())) {
            PassengerDetailsRQ.PostProcessing.QueuePlaceRQ queuePlaceRQ=request.getPostProcessing().getQueuePlaceRQ();
            // A missing queue placement is created with an empty QueueInfo, so the identifier list
            // below has a parent to attach to.
            if (queuePlaceRQ==null){
                queuePlaceRQ=new PassengerDetailsRQ.PostProcessing.QueuePlaceRQ();
                PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo info= new PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo();
                queuePlaceRQ.setQueueInfo(info);
                request.getPostProcessing().setQueuePlaceRQ(queuePlaceRQ);
            }
            PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo.QueueIdentifier qi=new PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo.QueueIdentifier();
            // The PCC is read with getObject, so it may be absent. In that case the identifier
            // carries no pseudo city code.
            if(!TextUtil.isBlank(pcc))
                qi.setPseudoCityCode(pcc);
            qi.setNumber(passiveRequest.getQueue());
            qi.setPrefatoryInstructionCode("11");
            // Each run appends a new identifier, so running this twice adds the queue twice.
            request.getPostProcessing().getQueuePlaceRQ().getQueueInfo().getQueueIdentifierList().add(qi);
        }
    }
}
