package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ISuiteCostCodesSyncSettings
 */
public class ISuiteCostCodesSyncSettings extends BaseIdentity {

    private static final long serialVersionUID = 323759233325700487L;

    public ISuiteCostCodesSyncSettings() {
        super();
    }

    public ISuiteCostCodesSyncSettings(String uid) {
        super(uid);
    }
}
