/*
 * Runs MetricsAdvice with LogSender chosen as the metric sender and checks the logger name a
 * metric is written under. An appender on the "metric" logger records the name of each logger
 * whose event reaches it. The advice is configured with a time key and two path keys, runs before
 * and after on one context, and Metrics is then disposed. The system property, the appender and
 * the logger's level are all restored in finally.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.LogSender;
import com.evtavan.xtrip.server.metrics.Metrics;
import com.evtavan.xtrip.server.metrics.MetricsPublisher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Assert;
import org.junit.Test;

public class MetricsAdviceTest extends TestBase {

    /**
     * System property naming the sender class; it is set to LogSender for this test and cleared
     * afterwards.
     */
    private static final String SENDER_PROPERTY = "com.evtavan.xtrip.server.metrics.MetricSender.className";

    /**
     * The metric is reported under the values that the message holds under the path keys, in
     * their order (LogSender logs each metric to "metric." plus its key).
     */
    @Test
    public void metricKeyTakesTheContextValues() throws Exception {
        // A thread-safe list, since the sender may log from a thread other than the test's.
        List<String> loggers = new CopyOnWriteArrayList<>();
        AppenderSkeleton appender = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                loggers.add(event.getLoggerName());
            }

            @Override
            public void close() {
            }

            @Override
            public boolean requiresLayout() {
                return false;
            }
        };
        // Events of child loggers such as "metric.hotels.search" reach this appender through log4j
        // additivity, which is on by default.
        Logger metricLog = Logger.getLogger("metric");
        // The old level, which is null when inherited, is saved here and put back in finally.
        Level level = metricLog.getLevel();
        metricLog.setLevel(Level.INFO);
        metricLog.addAppender(appender);
        System.setProperty(SENDER_PROPERTY, LogSender.class.getName());
        try {
            new MetricsPublisher().publish();
            Map<String, String> params = new HashMap<>();
            params.put("time-context-key", "start");
            params.put("path-context-key-1", "service");
            params.put("path-context-key-2", "operation");
            MetricsAdvice advice = new MetricsAdvice();
            advice.configure(params);
            MessageContext ctx = new MessageContext();
            ctx.putObject("service", "hotels");
            // The context never gets a "start" entry from the test; only the two path values are
            // put in.
            ctx.putObject("operation", "search");
            advice.before(ctx);
            advice.after(ctx);
            // Disposed inside try, before the appender is removed, so anything logged during
            // dispose is still captured.
            Metrics.get().dispose();
        } finally {
            System.clearProperty(SENDER_PROPERTY);
            metricLog.removeAppender(appender);
            metricLog.setLevel(level);
        }
        // Trace: path keys 1 and 2 name "service" and "operation", whose values "hotels" and
        // "search" follow the "metric." prefix to give "metric.hotels.search". The list is the
        // failure message.
        Assert.assertTrue(loggers.toString(), loggers.contains("metric.hotels.search"));
    }
}
