/*
 * Stores two queue descriptions in the context for a queue move. The source is the PCC's common
 * booking queue and the target is its common ticketed queue. No check is made here, so a blank or
 * absent parameter is stored as is. IsQMOVAfterTicketingProvider reports true only when both
 * parameters are non-blank.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QMOVAfterTicketingParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Pcc pcc = ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        Queue queueFrom = new Queue();
        // Source and target both use the context PCC's code, so the move stays within that one
        // PCC.
        queueFrom.setPcc(pcc.getCode());
        queueFrom.setNumber(PccHelper.getPccParameter(pcc, PccParameterName.COMMON_BOOKING_QUEUE));
        ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_FROM, queueFrom);
        Queue queueTo = new Queue();
        queueTo.setPcc(pcc.getCode());
        queueTo.setNumber(PccHelper.getPccParameter(pcc, PccParameterName.COMMON_TICKETED_QUEUE));
        ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_TO, queueTo);
    }
}
