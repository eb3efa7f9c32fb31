/*
 * Scans each segment of the order answer's PNR and aborts the route with
 * SeatsNotConfirmedException at the first segment whose status is "refused", compared
 * case-insensitively; any other status passes.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Проверка статусов сегментов в ответе на запрос order
 */
public class OrderCheckSegmentStatusesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderAnswer orderAnswer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        for (Pnr.Segments.Segment segment : orderAnswer.getPnr().getSegments().getSegments()) {
            // Calling equalsIgnoreCase on the literal makes a null status value count as not
            // refused.
            if ("refused".equalsIgnoreCase(segment.getStatus().getValue())) {
                throw new SeatsNotConfirmedException();
            }
        }
    }

}
