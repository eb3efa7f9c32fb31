/*
 * Writes the QMOV host command that moves one reservation between queues and stores it as the
 * Sabre command request. The source and target come from QMOV_QUEUE_MOVE_PARAMETERS, and the
 * record locator comes from the current reservation reference.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueReservationReference;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueWatchQMOVMoveQueueBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        QueueMoveParameters queueMoveParameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.QMOV_QUEUE_MOVE_PARAMETERS);
        SabreQueueReservationReference ref = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);

        StringBuilder sb = new StringBuilder("QMOV/");

        sb.append(queueMoveParameters.getPcc());
        sb.append(queueMoveParameters.getNumber());
        sb.append("/");
        sb.append(queueMoveParameters.getPccMove());
        sb.append(queueMoveParameters.getNumberMove());

        // With pcc ABC1, number 50, target ABC1 and 60, and locator XYZ123, the result is
        // QMOV/ABC150/ABC160, then the U+00A5 character, then PR-XYZ123; a null part is appended
        // as the text null.
        sb.append("\u00A5PR-");
        sb.append(ref.getRecordLocator());

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }

}
