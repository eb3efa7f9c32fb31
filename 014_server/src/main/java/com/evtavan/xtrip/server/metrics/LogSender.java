/*
 * Writes each metric item as an info line on a logger named "metric." followed by the item key.
 * The line holds the value followed by the item time.
 */
package com.evtavan.xtrip.server.metrics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogSender implements MetricSender {

    @Override
    public void dispose() {
    }

    @Override
    public void send(List<MetricItem> items) {
        // Creates a new SimpleDateFormat on each call, since instances of that class are not
        // thread-safe.
        DateFormat dtf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        for (MetricItem item : items) {
            Logger log = LoggerFactory.getLogger("metric." + item.key);
            // Skips formatting entirely when info logging is disabled for that key's logger.
            if (log.isInfoEnabled())
                // timestamp хранится в секундах
                log.info(item.value + ' ' + dtf.format(new Date(item.timestamp * 1000L)));
        }
    }
}
