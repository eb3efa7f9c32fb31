package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesUniqueIDSettings
 */
public class SabreProfilesUniqueIDSettings extends BaseIdentity {

    private static final long serialVersionUID = 387023349216618305L;

    public SabreProfilesUniqueIDSettings() {
        super();
    }

    public SabreProfilesUniqueIDSettings(String uid) {
        super(uid);
    }
}
