package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesProfileInfo
 */
public class SabreProfilesProfileInfo extends BaseIdentity {

    private static final long serialVersionUID = 479929096518608369L;

    public SabreProfilesProfileInfo() {
        super();
    }

    public SabreProfilesProfileInfo(String uid) {
        super(uid);
    }
}
