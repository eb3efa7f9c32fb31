/*
 * Routing-key provider that checks the DK number of the passive-segments request and returns
 * "true" or "false" so the route can branch. A blank DK number passes with no check. A non-blank
 * one is passed to SabreHelper.isValidDkNumber together with the request's weaker-validation flag.
 * If that check fails, an error naming the number goes into the shared error set and the response
 * status is set to ERROR.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsRequest;

import java.util.Set;

public class SabrePassiveSegmentsDkNumberCheckingKeyProvider extends BaseRoutingKeyProvider{

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabrePassiveSegmentsRequest synchRequest=
                (SabrePassiveSegmentsRequest)ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_REQUEST.name());
        Set<Message> errors = (Set<Message>)ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_ERRORS);
        //check DK
        if (TextUtil.nonBlank(synchRequest.getDkNumber()) &&
                !SabreHelper.isValidDkNumber(synchRequest.getDkNumber(),
                        synchRequest.isWeakerDkNumberValidation())) {
            errors.add(MessageHelper.createErrorMessage(Messages.sabrePassiveSegmentsInvalidDkNumber,synchRequest.getDkNumber()));
            // The handler reads this status after the route finishes. ERROR makes it return an
            // error response and copy the error set, with this message, into that response.
            ctx.putObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_RESPONSE_STATUS, "ERROR");
            return Boolean.FALSE.toString();
        }
        else{
            return Boolean.TRUE.toString();
        }
        
    }

}
