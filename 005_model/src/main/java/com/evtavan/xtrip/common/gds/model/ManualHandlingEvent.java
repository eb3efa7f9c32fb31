package com.evtavan.xtrip.common.gds.model;

/**
 * An event the agent must handle by hand.
 */
public class ManualHandlingEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 364389033302515812L;

    @Override
    public QueueWatchEventType getType() {
        // The type depends only on the class and never on instance state.
        return QueueWatchEventType.MANUAL_HANDLING;
    }
}
