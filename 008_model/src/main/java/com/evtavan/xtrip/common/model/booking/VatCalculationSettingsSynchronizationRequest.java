/*
 * Carries the engine version, settings uid and rules version for a VAT settings synchronization,
 * and moves them to and from XML through XHelper after the base identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class VatCalculationSettingsSynchronizationRequest extends BaseIdentity {

    private static final long serialVersionUID = -1320139333562687572L;
    private String engineVersion;
    /**
     * A plain string; the request keeps no object reference, only this value.
     */
    private String settingsUid;
    /**
     * Rules version as a free string; nothing here compares it.
     */
    private String rulesVersion;


    public String getEngineVersion() {
        return engineVersion;
    }

    public void setEngineVersion(String value) {
        engineVersion = value;
    }

    public String getSettingsUid() {
        return settingsUid;
    }

    public void setSettingsUid(String value) {
        settingsUid = value;
    }

    public String getRulesVersion() {
        return rulesVersion;
    }

    public void setRulesVersion(String value) {
        rulesVersion = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "engineVersion", engineVersion);
        XHelper.writeObject(elm, "settingsUid", settingsUid);
        XHelper.writeObject(elm, "rulesVersion", rulesVersion);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // All three strings are overwritten on read, so a missing element replaces the current
        // value with whatever readObject returns.
        super.fromXML(elm);
        engineVersion = XHelper.readObject(elm, "engineVersion");
        settingsUid = XHelper.readObject(elm, "settingsUid");
        rulesVersion = XHelper.readObject(elm, "rulesVersion");
    }
}
