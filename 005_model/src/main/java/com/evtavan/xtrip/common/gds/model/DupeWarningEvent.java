package com.evtavan.xtrip.common.gds.model;

/**
 * The GDS warns that the reservation duplicates another.
 */
public class DupeWarningEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 1087026503388392594L;

    @Override
    public QueueWatchEventType getType() {
        // Fixed for this class; it adds no fields to its base event.
        return QueueWatchEventType.DUPE_WARNING;
    }
}
