/*
 * Scheduled job that calls send on the published HttpBookingFileXmlSender. It does nothing until a
 * sender is published, and it logs failures instead of rethrowing them.
 */
package com.evtavan.xtrip.server.model.http.sender;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.BaseScheduledTask;

public class HttpBookingFileXmlSenderService extends BaseScheduledTask {
    protected void doJob() {
        if(Environment.isPublished(HttpBookingFileXmlSender.class)) {
            try {
                Environment.getPublished(HttpBookingFileXmlSender.class).send();
            } catch (Exception e) {
                log.error("exception while doJob", e);
            }
        }
    }
}
