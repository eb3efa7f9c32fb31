/*
 * The destination for metric batches. Metrics calls send from its scheduler and dispose on
 * shutdown.
 */
package com.evtavan.xtrip.server.metrics;

import java.util.List;

interface MetricSender {

    void dispose();

    void send(List<MetricItem> items);
}
