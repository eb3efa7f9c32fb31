/*
 * A queue-watch event for cancelled segments that adds a cancellation reason to the base event and
 * reports its type as SEGMENTS_CANCELED.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Segments of the reservation were cancelled.
 */
public class SegmentsCancelledEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 422865549576912058L;

    private SegmentsCancelledEventReason reason;

    public SegmentsCancelledEventReason getReason() {
        return reason;
    }

    public void setReason(SegmentsCancelledEventReason value) {
        reason = value;
    }

    /**
     * The type comes from the class itself and has no field or setter.
     */
    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.SEGMENTS_CANCELED;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // reason may be null; it is written as an object and read back under the same name.
        XHelper.writeObject(elm, "reason", reason);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        reason = XHelper.readObject(elm, "reason");
    }
}
