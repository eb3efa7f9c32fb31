package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesSearchInfo
 */
public class SabreProfilesSearchInfo extends BaseIdentity {

    private static final long serialVersionUID = -694648314388592661L;

    public SabreProfilesSearchInfo() {
        super();
    }

    public SabreProfilesSearchInfo(String uid) {
        super(uid);
    }
}
