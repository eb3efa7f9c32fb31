/*
 * Returns "true" as the routing key when the queue watch settings have both an ignore seance and
 * an ignore number, and "false" if either is null.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena.queue.SirenaQueueWatchSettings;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueMoveIgnoreProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SirenaQueueWatchSettings settings = (SirenaQueueWatchSettings) ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);
        // Only null is checked, so empty strings still give "true".
        if ((settings.getSeanceIgnore() != null) && ((settings.getNumberIgnore() != null))) {
            return "true";
        }
        return "false";
    }
}
