package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ExternalSystemCode
 */
public class ExternalSystemCode extends BaseIdentity {

    private static final long serialVersionUID = 1045489512763891696L;

    public ExternalSystemCode() {
        super();
    }

    public ExternalSystemCode(String uid) {
        super(uid);
    }
}
