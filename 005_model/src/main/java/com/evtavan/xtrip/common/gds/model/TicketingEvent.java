package com.evtavan.xtrip.common.gds.model;

/**
 * The reservation is to be ticketed.
 */
public class TicketingEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 80138354771549985L;

    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.TICKETING;
    }
}
