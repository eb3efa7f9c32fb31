package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfileCommand3Wt
 */
public class SabreProfileCommand3Wt extends BaseIdentity {

    private static final long serialVersionUID = -396546694640200641L;

    public SabreProfileCommand3Wt() {
        super();
    }

    public SabreProfileCommand3Wt(String uid) {
        super(uid);
    }
}
