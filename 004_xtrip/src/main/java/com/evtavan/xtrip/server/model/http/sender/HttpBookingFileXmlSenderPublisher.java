/*
 * Creates one HttpBookingFileXmlSender, configures it from the published ServerApplication
 * configuration, publishes it and starts it, doing nothing if a sender is already published.
 */
package com.evtavan.xtrip.server.model.http.sender;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.server.ServerApplication;

@Deprecated
public class HttpBookingFileXmlSenderPublisher implements Publisher {
    public void publish() throws Exception {
        if(!Environment.isPublished(HttpBookingFileXmlSender.class)) {
            HttpBookingFileXmlSender sender = new HttpBookingFileXmlSender();
            sender.configure(Environment.getPublished(ServerApplication.class).getConfiguration());
            // Published before start, so the scheduled service can find the sender as soon as it
            // is running.
            Environment.publish(sender);
            sender.start();
        }
    }
}
