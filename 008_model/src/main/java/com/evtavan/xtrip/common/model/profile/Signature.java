package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * Signature
 */
public class Signature extends BaseIdentity {

    private static final long serialVersionUID = -776030002703642346L;

    public Signature() {
        super();
    }

    public Signature(String uid) {
        super(uid);
    }
}
