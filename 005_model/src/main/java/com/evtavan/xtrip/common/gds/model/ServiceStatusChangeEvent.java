/*
 * A queue-watch event that carries the new status of a reservation service as free text, with its
 * type fixed as SERVICE_STATUS_CHANGE.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The status of a service of the reservation changed.
 */
public class ServiceStatusChangeEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 310949283385407246L;

    /**
     * status is a plain String, not an enum, so any value passes through unchecked.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.SERVICE_STATUS_CHANGE;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
    }
}
