/*
 * Creates the metrics instance at startup and publishes it to Environment. The sender class name
 * comes from a system property named after MetricSender with the suffix .className, and the class
 * is built through its no-argument constructor. Any failure propagates out of publish. Without the
 * property, the published Metrics has no sender and records nothing.
 */
package com.evtavan.xtrip.server.metrics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.TextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetricsPublisher implements Publisher {
    
    private final Logger log = LoggerFactory.getLogger(getClass());
    
    @Override
    public void publish() throws Exception {

        MetricSender sender = null;
        String key = MetricSender.class.getName() + ".className";
        String className = System.getProperty(key);
        if (!TextUtil.isBlank(className)) {
            // A class that does not implement MetricSender fails this cast with
            // ClassCastException.
            sender = (MetricSender) Class.forName(className).newInstance();
            log.info("instanciated metrics sender - " + sender);
        } else
            log.info("metrics data will NOT be collected because no sender configuration provided in System.property "+key);
        Environment.publish(new Metrics(sender));
    }
}
