package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreContactPhone
 */
public class SabreContactPhone extends BaseIdentity {

    private static final long serialVersionUID = 537808702444939975L;

    public SabreContactPhone() {
        super();
    }

    public SabreContactPhone(String uid) {
        super(uid);
    }
}
