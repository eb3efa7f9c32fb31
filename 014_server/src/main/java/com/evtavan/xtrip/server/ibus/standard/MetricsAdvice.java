package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Advice that measures the processing time and reports it to the metrics under a key built from the message's values under the configured path keys.
 *
 */
public class MetricsAdvice extends BaseAdvice {

    private String TIME_CONTEXT_KEY;
    private final List<String> PATH_CONTEXT_KEYS = new ArrayList<>();

    @Override
    public void configure(Map<String, String> parameters) {

        TIME_CONTEXT_KEY = parameters.get("time-context-key");

        //-   Значения ключей, берутся по порядку с индексом начиная с единицы
        int index = 1;
        // Keys are read as path-context-key-1, path-context-key-2 and so on; the first missing or
        // blank index ends the list, so a gap such as 1, 2, 4 keeps only the first two.
        while (true) {
            final String val = parameters.get(String.format("path-context-key-%s", index));
            if (TextUtil.isBlank(val)) {
                break;
            }
            PATH_CONTEXT_KEYS.add(val);
            index++;
        }
    }

    @Override
    public void before(MessageContext context) throws Exception {
        // With no time key or no path keys the advice does nothing, and after() applies the same
        // check, so the start time is never stored without being consumed.
        if (TextUtil.isBlank(TIME_CONTEXT_KEY) || PATH_CONTEXT_KEYS.size() == 0) {
            return;
        }
        context.putObject(TIME_CONTEXT_KEY, System.currentTimeMillis());
    }

    @Override
    public void after(MessageContext context) throws Exception {
        if (TextUtil.isBlank(TIME_CONTEXT_KEY) || PATH_CONTEXT_KEYS.size() == 0) {
            return;
        }
        //-   В итоге получаем ключ метрики на основе имеющихся методов переданных через конфигурационные параметры
        Long time = context.removeObject(TIME_CONTEXT_KEY);
        if (time != null) {
            // The metric key is built from the context values under the configured keys, in
            // configuration order; a missing value becomes "null".
            final String key = Metrics.key(PATH_CONTEXT_KEYS.stream().map(pathKey -> Objects.toString(context.getObject(pathKey), null)).toArray(String[]::new));
            Metrics.get().timingAndEvent(key, time);

            if (log.isDebugEnabled()) {
                // Start is converted through the default time zone so it can be compared with
                // LocalDateTime.now(); formatting the duration onto midnight wraps past 24 hours.
                final LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), TimeZone.getDefault().toZoneId());
                final LocalDateTime end = LocalDateTime.now();
                final Duration duration = Duration.between(start, end);
                log.debug(key
                        + " -> "
                        + LocalTime.MIDNIGHT.plus(duration).format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS"))
                        + " -> "
                        + duration.toMillis()
                );
            }
        }
    }
}
