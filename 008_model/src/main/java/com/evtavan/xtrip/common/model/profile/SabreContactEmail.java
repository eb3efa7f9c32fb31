package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreContactEmail
 */
public class SabreContactEmail extends BaseIdentity {

    private static final long serialVersionUID = 161955938642449295L;

    public SabreContactEmail() {
        super();
    }

    public SabreContactEmail(String uid) {
        super(uid);
    }
}
