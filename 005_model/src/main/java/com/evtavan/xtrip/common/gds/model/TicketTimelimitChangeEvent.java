/*
 * A queue-watch event that carries the new ticketing time limit and reports its type as
 * TICKET_TIMELIMIT_CHANGE.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * The airline changed the time limit of ticketing.
 */
public class TicketTimelimitChangeEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 177267267635730721L;

    /**
     * java.util.Date is mutable and the getter and setter pass the same instance through, so
     * changes a caller makes after setNewTimelimit show up in this event.
     */
    private Date newTimelimit;

    public Date getNewTimelimit() {
        return newTimelimit;
    }

    public void setNewTimelimit(Date value) {
        newTimelimit = value;
    }

    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.TICKET_TIMELIMIT_CHANGE;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Written with the generic object helper rather than writeDate, so fromXML likewise reads
        // it with readObject.
        XHelper.writeObject(elm, "newTimelimit", newTimelimit);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        newTimelimit = XHelper.readObject(elm, "newTimelimit");
    }
}
