/*
 * Settings for watching the queue of one GDS account for one event type, with switches for
 * enabling and for tracing. Built on BaseSystemSettings, it writes and reads its four fields after
 * the parent's under matching names, and unlike the account classes it overrides no copyFrom.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Settings of watching a queue of a GDS account: which events it gives and whether it is traced.
 */
public abstract class BaseQueueWatchSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 931885714036947884L;

    /**
     * May reference any GDS account subtype, unlike the air-only account reference in
     * BaseMtdFareSettings.
     */
    private EntityReference<? extends BaseGdsAccount> gdsAccount;
    /**
     * Each settings object holds a single event type.
     */
    private QueueWatchEventType eventType;
    private boolean enabled;
    private boolean trace;

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        gdsAccount = value;
    }

    public QueueWatchEventType getEventType() {
        return eventType;
    }

    public void setEventType(QueueWatchEventType value) {
        eventType = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean isTrace() {
        return trace;
    }

    public void setTrace(boolean value) {
        trace = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeObject(elm, "eventType", eventType);
        XHelper.writeBoolean(elm, "enabled", enabled);
        XHelper.writeBoolean(elm, "trace", trace);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        eventType = XHelper.readObject(elm, "eventType");
        // Both flags are read with false as the default, so settings without them come back
        // disabled and untraced.
        enabled = XHelper.readBoolean(elm, "enabled", false);
        trace = XHelper.readBoolean(elm, "trace", false);
    }
}
