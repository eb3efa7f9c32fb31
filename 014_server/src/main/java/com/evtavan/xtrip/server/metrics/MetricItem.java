/*
 * An immutable metric sample whose timestamp is taken at construction in whole seconds, so 1999 ms
 * truncates to 1.
 */
package com.evtavan.xtrip.server.metrics;

final class MetricItem {

    final String key;
    final MetricItemType type;
    final String value;
    final long timestamp;

    MetricItem(String k, MetricItemType t, String v) {
        key = k;
        type = t;
        value = v;
        timestamp = System.currentTimeMillis() / 1000;
    }
}
