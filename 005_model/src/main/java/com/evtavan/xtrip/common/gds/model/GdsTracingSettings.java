/*
 * Per-agent switches for GDS tracing: an agent login name, an active flag and four flags choosing
 * which kinds of data to save. toXML writes them after the inherited settings fields, the name as
 * an object and the flags as booleans. fromXML reads them back under the same keys.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Settings of the tracing of GDS operations for an agent: which traces are saved while active.
 */
public class GdsTracingSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 248029402697820050L;

    private String agentLoginName;
    /**
     * Separate from the save flags below; each of the five booleans is set on its own, and nothing
     * here ties them together.
     */
    private boolean active;
    /**
     * A new object has every flag false, and fromXML uses false as the default for each, so both
     * start the same way.
     */
    private boolean saveSearchTraces;
    private boolean saveRulesTraces;
    private boolean saveRedAppTraces;
    private boolean saveVendorCommissionsData;

    public String getAgentLoginName() {
        return agentLoginName;
    }

    public void setAgentLoginName(String value) {
        agentLoginName = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean isSaveSearchTraces() {
        return saveSearchTraces;
    }

    public void setSaveSearchTraces(boolean value) {
        saveSearchTraces = value;
    }

    public boolean isSaveRulesTraces() {
        return saveRulesTraces;
    }

    public void setSaveRulesTraces(boolean value) {
        saveRulesTraces = value;
    }

    public boolean isSaveRedAppTraces() {
        return saveRedAppTraces;
    }

    public void setSaveRedAppTraces(boolean value) {
        saveRedAppTraces = value;
    }

    public boolean isSaveVendorCommissionsData() {
        return saveVendorCommissionsData;
    }

    public void setSaveVendorCommissionsData(boolean value) {
        saveVendorCommissionsData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The login name may be null; the flags always hold a value because they are primitives.
        XHelper.writeObject(elm, "agentLoginName", agentLoginName);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeBoolean(elm, "saveSearchTraces", saveSearchTraces);
        XHelper.writeBoolean(elm, "saveRulesTraces", saveRulesTraces);
        XHelper.writeBoolean(elm, "saveRedAppTraces", saveRedAppTraces);
        XHelper.writeBoolean(elm, "saveVendorCommissionsData", saveVendorCommissionsData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agentLoginName = XHelper.readObject(elm, "agentLoginName");
        // Each key must match its key in toXML for the flag to round-trip.
        active = XHelper.readBoolean(elm, "active", false);
        saveSearchTraces = XHelper.readBoolean(elm, "saveSearchTraces", false);
        saveRulesTraces = XHelper.readBoolean(elm, "saveRulesTraces", false);
        saveRedAppTraces = XHelper.readBoolean(elm, "saveRedAppTraces", false);
        saveVendorCommissionsData = XHelper.readBoolean(elm, "saveVendorCommissionsData", false);
    }
}
