/*
 * Reports whether an ignore queue is configured: the routing key is "true" only when the settings
 * carry both pccIgnore and numberIgnore.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueWatchSettings;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class QueueMoveIgnoreProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabreQueueWatchSettings settings = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS);

        // A missing pcc or a missing number alone is enough for "false", because the QMOV command
        // appends both parts of the target queue.
        if (settings.getPccIgnore() == null || settings.getNumberIgnore() == null) {
            return "false";
        } else {
            return "true";
        }
    }
}
