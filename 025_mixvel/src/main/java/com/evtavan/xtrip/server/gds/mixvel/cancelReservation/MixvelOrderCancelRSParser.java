/*
 * Checks the cancel response in the context. It fails the step with a developer-facing Xeption
 * unless the operation status of the first order reference is SUCCESS, and leaves the context
 * unchanged otherwise.
 */
package com.evtavan.xtrip.server.gds.mixvel.cancelReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OperationStatusEnum;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderIDRefExtendedType;
import https.www_mixvel_com.api.xsd.mixvel_ordercancelrs._1_00.MixvelOrderCancelRS;

/**
 * Разбор ответа MixvelOrderCancelRS
 */
public class MixvelOrderCancelRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        MixvelOrderCancelRS orderCancelRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        // Only element 0 is inspected, so further order references in the list do not affect the
        // outcome.
        OperationStatusEnum operationStatus = orderCancelRS.getResponse().getMixOrderRef().getOrder().get(0).getOperationStatus();
        if (operationStatus != OperationStatusEnum.SUCCESS)
            throw Xeption.forDeveloper("unexpected operation status {0}", operationStatus.name());
    }
}
