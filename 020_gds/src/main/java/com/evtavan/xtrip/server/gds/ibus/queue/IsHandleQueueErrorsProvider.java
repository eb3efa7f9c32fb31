/*
 * Routes on the JVM system property com.evtavan.xtrip.server.gds.ibus.queue.IsHandleQueueErrors:
 * the key is "true" only when MiscUtil.isTrue accepts its value.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class IsHandleQueueErrorsProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        return Boolean.toString(MiscUtil.isTrue(System.getProperty("com.evtavan.xtrip.server.gds.ibus.queue.IsHandleQueueErrors")));
    }

}
