/*
 * Adds a queue-placement entry to the request's post-processing section for the pseudo city code
 * of the current PCC. The queue number comes from a PCC parameter whose name depends on whether
 * the flight has visa requirements. Nothing is added when that parameter is blank.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddQueueIdentifierProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Pcc pcc = ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);

        // Any visa requirement, even one, selects the DOCO/DOCA queue parameter; an empty list
        // selects the common booking queue.
        boolean docoDocaNeeded = flight.getVisaRequirements().size()>0;

        PccParameterName pccParameterName = docoDocaNeeded ? PccParameterName.SABRE_DOCO_DOCA_QUEUE : PccParameterName.COMMON_BOOKING_QUEUE;

        String queueNumber = PccHelper.getPccParameter(pcc, pccParameterName);

        if(!StringUtils.isBlank(queueNumber)){
            PassengerDetailsRQ.PostProcessing.QueuePlaceRQ queuePlaceRQ = request.getPostProcessing().getQueuePlaceRQ();
            // The queue-placement block and its QueueInfo are created only on first use, so an
            // identifier added here is appended after any added earlier instead of replacing them.
            if(queuePlaceRQ==null) {
                queuePlaceRQ = new PassengerDetailsRQ.PostProcessing.QueuePlaceRQ();
                PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo info = new PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo();
                queuePlaceRQ.setQueueInfo(info);
                request.getPostProcessing().setQueuePlaceRQ(queuePlaceRQ);
            }
            PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo.QueueIdentifier qi = new PassengerDetailsRQ.PostProcessing.QueuePlaceRQ.QueueInfo.QueueIdentifier();
            qi.setPseudoCityCode(pcc.getCode());
            qi.setNumber(queueNumber);
            // The prefatory instruction code is fixed at 11 for every identifier added here.
            qi.setPrefatoryInstructionCode("11");
            request.getPostProcessing().getQueuePlaceRQ().getQueueInfo().getQueueIdentifierList().add(qi);
        }
    }
}
