/*
 * Inspects the warnings in the order view response after a ticketing attempt. A warning with one
 * specific description text stops processing with an end-user error coded
 * TICKETING_FAILURE_UNCONFIRMED_FQTV. Other warnings are ignored, and nothing is written to the
 * context.
 */
package com.evtavan.xtrip.server.gds.mixvel.ticketReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

public class MixvelOrderViewRSCheckTicketingFailureCauseProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelOrderViewRS rs = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        for (WarningType s : rs.getResponse().getWarning()) {
            // The match is on the exact, case-sensitive text, so any change in the service's
            // wording would be missed. Putting the literal first makes a null description simply
            // not match.
            if ("В мультикорзине есть неподтверждённые SSR FQTV".equals(s.getDescText())){
                throw Xeption.forEndUser("TICKETING_FAILURE_UNCONFIRMED_FQTV");
            }
        }
    }
}
