/*
 * Base data of an agent notification: it holds only the notification's kind and writes it to and
 * reads it from XML after the BaseIdentity part. Subclasses such as the terminal change data add
 * the details of one kind and call these methods through super first.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Data of a notification for the agent found in an airline message of a queue.
 */
public class QueueWatchAgentNotificationData extends BaseIdentity {

    private static final long serialVersionUID = 652517765971106033L;

    /**
     * The terminal change subclass does not set this itself, so a caller has to, for example
     * TERMINAL_CHANGE.
     */
    private QueueWatchAgentNotificationType notificationType;

    public QueueWatchAgentNotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(QueueWatchAgentNotificationType value) {
        notificationType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "notificationType", notificationType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        notificationType = XHelper.readObject(elm, "notificationType");
    }
}
