/*
 * Fills queue move parameters with the ignore queue number and seance from the queue watch
 * settings and stores them under the queue move parameters key for later steps.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueWatchSettings;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueMoveIgnoreParametersBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SirenaQueueWatchSettings settings = (SirenaQueueWatchSettings) ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        // These values may be null. QueueMoveIgnoreProvider returns "true" only when both are set,
        // so routing can pass this step by otherwise.
        QueueMoveParameters queueMoveParameters = new QueueMoveParameters();
        queueMoveParameters.setNumber(settings.getNumberIgnore());
        queueMoveParameters.setSeance(settings.getSeanceIgnore());
        ctx.putObject(IBusGdsSirenaContextKeys.QUEUE_MOVE_PARAMETERS, queueMoveParameters);
    }
}
