package com.evtavan.xtrip.common.gds.model;

/**
 * The schedule of the reservation's flights changed.
 */
public class ScheduleChangeEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 794453090943169912L;

    /**
     * Fixed by class, so the type cannot disagree with the event object.
     */
    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.SCHEDULE_CHANGE;
    }
}
