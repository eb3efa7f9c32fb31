/*
 * Queue watch event of type AGENT_NOTIFICATION that carries one notification data object. The
 * object is written and read as the notificationData child, after the fields of
 * BaseQueueWatchEvent.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Something the agent must be told of, found in an airline message.
 */
public class AgentNotificationEvent extends BaseQueueWatchEvent {

    private static final long serialVersionUID = 1070802711924034684L;

    private QueueWatchAgentNotificationData notificationData;

    public QueueWatchAgentNotificationData getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(QueueWatchAgentNotificationData value) {
        notificationData = value;
    }

    @Override
    public QueueWatchEventType getType() {
        return QueueWatchEventType.AGENT_NOTIFICATION;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base fields go first in both toXML and fromXML, and the key notificationData is the
        // same in both, so the value read is the one written.
        super.toXML(elm);
        XHelper.writeObject(elm, "notificationData", notificationData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        notificationData = XHelper.readObject(elm, "notificationData");
    }
}
