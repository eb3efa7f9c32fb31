/*
 * System settings that add one agent login name, written and read under the key agentLoginName
 * after the base settings fields, and copied along with them.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * On demand debug settings.
 */
public class OnDemandDebugSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 3238004608878205075L;

    private String agentLoginName;

    public String getAgentLoginName() {
        return agentLoginName;
    }

    public void setAgentLoginName(String value) {
        agentLoginName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "agentLoginName", agentLoginName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agentLoginName = XHelper.readString(elm, "agentLoginName");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The source must be an OnDemandDebugSettings; any other type makes this cast throw
        // ClassCastException after the base copy has already run.
        OnDemandDebugSettings src = (OnDemandDebugSettings) source;
        agentLoginName = src.agentLoginName;
    }
}
