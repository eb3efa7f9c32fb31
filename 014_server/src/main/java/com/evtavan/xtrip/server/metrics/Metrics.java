/*
 * Collects metric samples in a shared in-memory queue and forwards them to the registered senders
 * in the background. Recording methods build MetricItem objects and append them under the queue
 * lock. A scheduled task drains the queue every 10 seconds and passes the copied list to each
 * sender. The scheduler starts with the first sender, so an instance without senders starts no
 * threads and ignores every recording call.
 */
package com.evtavan.xtrip.server.metrics;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.TranslitUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Метрики. Представляют из себя события и значения и позволяют получить понимание нагрузки на приложение.
 */
public final class Metrics implements Disposable {

    /**
    Символы допустимые для итоговых key-метрик.
     */
    private static final Pattern KEY_CLEANUP_PATTERN = Pattern.compile("[^a-zA-Z0-9_-]");

    /**
    Получает экземпляр метрики.<br>
    Знает о том существует ли публикация метрики или нет. Если публикации нет - вернет DUMB-instance,<br>
    который будет на все вызовы отвечать пустотой.
     */
    public static Metrics get() {
        // DUMB_INSTANCE has no senders, so every recording call on it returns without queuing
        // anything.
        if (!Environment.isPublished(Metrics.class))
            return DUMB_INSTANCE;
        return Environment.getPublished(Metrics.class);
    }

    private static final Metrics DUMB_INSTANCE = new Metrics(null);

    private final Collection<MetricSender> senders = new ArrayList<>();

    /**
     * Once this many samples are waiting, further samples are dropped until the next drain empties
     * the queue.
     */
    private static final int QUEUE_SIZE_LIMIT = 1_000_000;

    /**
     * The queue is guarded by its own monitor; addToQueue and processItems both lock on it.
     */
    private final List<MetricItem> queue = new ArrayList<>();

    private ScheduledExecutorService executor;
    /**
     * Set once startScheduleThreads has run, so senders added later share the same executor.
     */
    private boolean scheduleThreadsStarted;

    Metrics(MetricSender sender) {
        if (sender != null)
            addMetricSender(sender);
    }

    private void addToQueue(MetricItem... items) {
        synchronized (queue) {
            // The limit is checked per item. A two-item call made with 999,999 items queued keeps
            // the first item and drops the second.
            for (MetricItem item : items)
                if (queue.size() < QUEUE_SIZE_LIMIT)
                    queue.add(item);
        }
    }

    public void addMetricSender(MetricSender sender) {
        senders.add(sender);
        if (!scheduleThreadsStarted)
            startScheduleThreads();
    }

    private void startScheduleThreads() {
        // The pool has five threads, named metrics-sender-1, metrics-sender-2 and so on.
        executor = Executors.newScheduledThreadPool(5, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "metrics-sender-" + counter.incrementAndGet());
            }
        });

        // The first drain runs after 10 seconds and then every 10 seconds; fixed-rate runs of the
        // same task never overlap.
        executor.scheduleAtFixedRate(this::processItems, 10, 10, TimeUnit.SECONDS);

        scheduleThreadsStarted = true;
    }

    @Override
    public void dispose() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        // Runs after the executor is shut down, so queued items still reach the senders once
        // before the senders are disposed.
        processItems();
        if (!senders.isEmpty()) {
            // Each sender is disposed and removed. This leaves senders empty, so later recording
            // calls return early.
            for (Iterator<MetricSender> iterator = senders.iterator(); iterator.hasNext();) {
                MetricSender type = iterator.next();

                type.dispose();
                iterator.remove();
            }
        }
    }

    public void event(final String key) {
        if (senders.isEmpty()) {
            return;
        }
        // An event is a COUNT item with the value "1", and each call queues one such item.
        addToQueue(new MetricItem(key, MetricItemType.COUNT, "1"));
    }

    public void value(final String key, final long value) {
        if (senders.isEmpty()) {
            return;
        }
        addToQueue(new MetricItem(key, MetricItemType.AVERAGE, String.valueOf(value)));
    }

    public void value(final String key, final double value) {
        if (senders.isEmpty()) {
            return;
        }
        // Locale.US makes the decimal separator a dot. For example, 3.14159 becomes "3.14" and 0.5
        // becomes "0.50".
        addToQueue(new MetricItem(key, MetricItemType.AVERAGE, String.format(Locale.US, "%2.2f", value)));
    }

    public void sum(final String key, final long value) {
        if (senders.isEmpty()) {
            return;
        }
        addToQueue(new MetricItem(key, MetricItemType.SUM, String.valueOf(value)));
    }

    public void sum(final String key, final double value) {
        if (senders.isEmpty()) {
            return;
        }
        addToQueue(new MetricItem(key, MetricItemType.SUM, String.format(Locale.US, "%2.2f", value)));
    }

    public void valueAndSum(final String key, final long value) {
        if (senders.isEmpty()) {
            return;
        }
        // Queues two items with the same key; their types, and therefore their suffixes, tell them
        // apart.
        addToQueue(new MetricItem(key, MetricItemType.AVERAGE, String.valueOf(value)),
                new MetricItem(key, MetricItemType.SUM, String.valueOf(value)));
    }

    public void valueAndSum(final String key, final double value) {
        if (senders.isEmpty()) {
            return;
        }
        addToQueue(new MetricItem(key, MetricItemType.AVERAGE, String.format(Locale.US, "%2.2f", value)),
                new MetricItem(key, MetricItemType.SUM, String.format(Locale.US, "%2.2f", value)));
    }

    public void timing(final String key, final long startTimeInMillis) {
        if (senders.isEmpty()) {
            return;
        }
        // The value is the milliseconds elapsed since the given start. A start 1000 ms before now
        // gives "1000".
        addToQueue(new MetricItem(key, MetricItemType.TIMING, String.valueOf(System.currentTimeMillis() - startTimeInMillis)));
    }

    public void timingAndEvent(String key, long startTimeInMillis) {
        if (senders.isEmpty()) {
            return;
        }
        addToQueue(new MetricItem(key, MetricItemType.TIMING, String.valueOf(System.currentTimeMillis() - startTimeInMillis)),
                new MetricItem(key, MetricItemType.COUNT, "1"));
    }

    private void processItems() {
        // The empty check is done without the lock; the copy below is made under the lock.
        if (queue.isEmpty()) {
            return; //нечего обрабатывать
        }

        final long timing = System.currentTimeMillis();
        final List<MetricItem> items;
        synchronized (queue) {
            // Copying and clearing under the lock lets the sending below run without holding it,
            // so recorders are not blocked while senders work.
            items = new ArrayList<>(queue);
            queue.clear();
        }

        if (!senders.isEmpty()) {
            // Adds the drained count as a VALUE item. Draining 42 items produces the value "42"
            // and a list of 43 items.
            items.add(new MetricItem("profiling.metrics.queueSize", MetricItemType.VALUE, String.valueOf(items.size())));
            // The same list instance is passed to each sender in turn.
            for (MetricSender sender : senders) {
                sender.send(items);
            }
            // This timing item goes into the queue, so it is sent with the next drain rather than
            // this one.
            timing("profiling.metrics.send", timing);
        }
    }

    /**
    Собирает ключ метрики из частей, разделяя их точкой. Каждая часть очищается через cleanKeyPart.
     */
    public static String key(final String... parts) {
        // Null or no parts gives null rather than a key.
        if (parts == null || parts.length == 0) {
            return null;
        }
        if (parts.length == 1) {
            return cleanKeyPart(parts[0]);
        }
        // For example, key("db", "select users") gives "db.select_users".
        final StringBuilder buf = new StringBuilder();
        for (String part : parts) {
            if (buf.length() > 0) {
                buf.append('.');
            }
            buf.append(cleanKeyPart(part));
        }
        return buf.toString();
    }

    /**
    В ключах-метриках могут содержаться ТОЛЬКО символы латинского алфавита нижнего и верхнего регистра, цифры 0-9, нижний слеш и дефис. Кириллица транслитерируется, любой другой символ будет заменен на нижний слеш.
     */
    public static String cleanKeyPart(final String key) {
        // Blank input, including null, maps to the literal "null", so the key still has a segment
        // here.
        if (TextUtil.isBlank(key)) {
            return "null";
        }
        final String translit = TranslitUtil.cyr2lat(key, TranslitUtil.TranslitRules.GOST_52535_1_2006);
        // A dot inside a part is also replaced, so one part can never add extra key segments. For
        // example, "abc 123[]" becomes "abc_123__".
        return KEY_CLEANUP_PATTERN.matcher(translit).replaceAll("_");
    }
}
