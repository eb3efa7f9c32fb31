package com.evtavan.xtrip.common.gds.sirena2000.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Settings of the gates to Sirena 2000 (one entity, uid sirena-gate-settings-id): how long a query
 * may wait for its answer (seconds, also the socket's read timeout five times over), how long an
 * idle socket stays open (seconds, 0 for twice the timeout) and how many queries may wait before
 * the gate warns of overload (0 for no limit).
 */
public class SirenaGateSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -1870902040523145669L;

    /**
     * Seconds. With gateTimeout 30 a query waits 30 s and the socket's read timeout is 150 s. With
     * gateMaxIdleTime 0, an idle socket then closes after 60 s.
     */
    private int gateTimeout;
    private int gateMaxIdleTime;
    private int gateQueueLimit;

    public int getGateTimeout() {
        return gateTimeout;
    }

    public void setGateTimeout(int value) {
        gateTimeout = value;
    }

    public int getGateMaxIdleTime() {
        return gateMaxIdleTime;
    }

    public void setGateMaxIdleTime(int value) {
        gateMaxIdleTime = value;
    }

    public int getGateQueueLimit() {
        return gateQueueLimit;
    }

    public void setGateQueueLimit(int value) {
        gateQueueLimit = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base's fields go first. Each value is then written and read under its own element
        // name, so the names here and in fromXML must match.
        super.toXML(elm);
        XHelper.writeInt(elm, "gateTimeout", gateTimeout);
        XHelper.writeInt(elm, "gateMaxIdleTime", gateMaxIdleTime);
        XHelper.writeInt(elm, "gateQueueLimit", gateQueueLimit);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gateTimeout = XHelper.readInt(elm, "gateTimeout");
        gateMaxIdleTime = XHelper.readInt(elm, "gateMaxIdleTime");
        gateQueueLimit = XHelper.readInt(elm, "gateQueueLimit");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The source must be gate settings too; any other entity fails this cast with
        // ClassCastException.
        SirenaGateSettings src = (SirenaGateSettings) source;
        gateTimeout = src.gateTimeout;
        gateMaxIdleTime = src.gateMaxIdleTime;
        gateQueueLimit = src.gateQueueLimit;
    }
}
