package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfileLine
 */
public class SabreProfileLine extends BaseIdentity {

    private static final long serialVersionUID = 1036182819200220472L;

    public SabreProfileLine() {
        super();
    }

    public SabreProfileLine(String uid) {
        super(uid);
    }
}
