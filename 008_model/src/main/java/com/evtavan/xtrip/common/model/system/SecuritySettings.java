/*
 * System settings entry that wraps one SecurityAccountPolicySettings object. It serializes the
 * policy as a nested XML object and takes it over from another entry in copyFrom.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Security settings of the installation.
 */
public class SecuritySettings extends BaseSystemSettings {

    private static final long serialVersionUID = 7706317386211934186L;

    /**
     * Can be null, for example before it is set, so readers of getAccountPolicySettings must
     * handle that case.
     */
    private SecurityAccountPolicySettings accountPolicySettings;

    public SecurityAccountPolicySettings getAccountPolicySettings() {
        return accountPolicySettings;
    }

    public void setAccountPolicySettings(SecurityAccountPolicySettings value) {
        this.accountPolicySettings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeObject(elm, "accountPolicySettings", accountPolicySettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	accountPolicySettings = (SecurityAccountPolicySettings) XHelper.readObject(elm, "accountPolicySettings");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	SecuritySettings src = (SecuritySettings) source;
	// Assigns the source's object itself, so both entries share one policy instance and a change
	// made through either shows in the other.
	accountPolicySettings = src.accountPolicySettings;
    }
}
