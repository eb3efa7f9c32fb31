/*
 * Prepares a move from the watched queue to the error queue named in the queue watch settings. It
 * copies the watched pcc and number as the source, and pccError and numberError as the target,
 * into a QueueMoveParameters. QueueWatchQMOVMoveQueueBuilder reads that object from
 * QMOV_QUEUE_MOVE_PARAMETERS to write the QMOV command.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueWatchSettings;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueMoveErrorParametersBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        QueueMoveParameters queueMoveParameters = new QueueMoveParameters();

        queueMoveParameters.setPcc(settings.getPcc());
        queueMoveParameters.setNumber(settings.getNumber());
        queueMoveParameters.setPccMove(settings.getPccError());
        queueMoveParameters.setNumberMove(settings.getNumberError());

        ctx.putObject(IBusGdsSabreContextKeys.QMOV_QUEUE_MOVE_PARAMETERS, queueMoveParameters);
    }

}
