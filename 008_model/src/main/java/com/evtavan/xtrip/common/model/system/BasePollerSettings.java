/*
 * Adds a polling group to the named, typed system settings and carries it through XML writing, XML
 * reading and entity copying. Each override calls the parent first, so the name and type are
 * handled before the polling group.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Base poller settings.
 */
public class BasePollerSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 3658824519657953985L;

    private PollingGroup pollingGroup;

    public PollingGroup getPollingGroup() {
        return pollingGroup;
    }

    public void setPollingGroup(PollingGroup value) {
        pollingGroup = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "pollingGroup", pollingGroup);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pollingGroup = XHelper.readEnum(elm, "pollingGroup", PollingGroup.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException unless source is a BasePollerSettings or a subclass
        // of it; the enum constant is shared as is.
        pollingGroup = ((BasePollerSettings) source).pollingGroup;
    }
}
