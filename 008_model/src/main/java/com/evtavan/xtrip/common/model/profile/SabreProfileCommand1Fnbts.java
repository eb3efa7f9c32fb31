package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfileCommand1Fnbts
 */
public class SabreProfileCommand1Fnbts extends BaseIdentity {

    private static final long serialVersionUID = -233995619511506586L;

    public SabreProfileCommand1Fnbts() {
        super();
    }

    public SabreProfileCommand1Fnbts(String uid) {
        super(uid);
    }
}
