/*
 * Routing key for the queue move after ticketing. It is "true" only when the context's PCC has a
 * non-blank common booking queue and a non-blank common ticketed queue parameter.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class IsQMOVAfterTicketingProvider extends BaseRoutingKeyProvider {
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Pcc pcc = ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        // Both values are needed because QMOVAfterTicketingParametersProcessor uses the first as
        // the source queue and the second as the target. A whitespace-only value counts as blank.
        return Boolean.toString(!StringUtils.isBlank(PccHelper.getPccParameter(pcc, PccParameterName.COMMON_BOOKING_QUEUE)) && !StringUtils.isBlank(PccHelper.getPccParameter(pcc, PccParameterName.COMMON_TICKETED_QUEUE)));
    }
}
