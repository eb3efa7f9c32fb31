/*
 * Checks that an order-view response carries at least one passenger segment, and stops the flow
 * with NoSegmentsInBookingException otherwise. The data lists themselves are read without a null
 * check.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import com.evtavan.xtrip.common.gds.exceptions.NoSegmentsInBookingException;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.ResponseType;

public class MixvelOrderViewRSCheckResponseProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelOrderViewRS mixvelResponse = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        ResponseType mxResponse = mixvelResponse.getResponse();
        PaxSegmentListType paxSegments = mxResponse.getDataLists().getPaxSegmentList();
        // A null segment list and an empty one are treated the same way.
        if (paxSegments != null && !paxSegments.getPaxSegment().isEmpty()) {
            return;
        }
        throw new NoSegmentsInBookingException();
    }
}
