package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * CirToken
 */
public class CirToken extends BaseIdentity {

    private static final long serialVersionUID = 14950735111894799L;

    public CirToken() {
        super();
    }

    public CirToken(String uid) {
        super(uid);
    }
}
