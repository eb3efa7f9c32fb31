package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ReasonCode
 */
public class ReasonCode extends BaseIdentity {

    private static final long serialVersionUID = -1103122655480126865L;

    public ReasonCode() {
        super();
    }

    public ReasonCode(String uid) {
        super(uid);
    }
}
