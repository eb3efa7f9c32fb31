/*
 * Queue-watch event whose only behaviour is to report QueueWatchEventType.IGNORE from getType; it
 * adds no state.
 */
package com.evtavan.xtrip.common.gds.model;

/**
 * An event needing no handling.
 */
public class IgnoreEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 1753924928347525L;

    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.IGNORE;
    }
}
