/*
 * Names the context slots under which the processors and routing key providers in this package
 * read and write queue-processing data, alongside the midoffice and standard keys.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

public enum IBusGdsQueueContextKeys {
    QUEUE_WATCH_SETTINGS,
    QUEUE_RESERVATION_REFERENCE,
    QUEUE_RESERVATION_REFERENCES,
    QUEUE_WATCH_SETTINGS_INDEX,
    AIRLINE_MESSAGES,
    QUEUE_WATCH_EVENTS,
    QUEUE_WATCH_EVENT,
    QUEUE_WATCH_HANDLED_EVENTS,
    TIMELIMIT_UPDATED,
    QUEUE_CATEGORY,
    QUEUE_PROCESSING_ERROR,
    DUPE_FALSE_POSITIVE,
    QUEUE_CATEGORIES
}
