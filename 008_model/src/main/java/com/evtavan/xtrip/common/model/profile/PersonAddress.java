package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PersonAddress
 */
public class PersonAddress extends BaseIdentity {

    private static final long serialVersionUID = 63156118873403954L;

    public PersonAddress() {
        super();
    }

    public PersonAddress(String uid) {
        super(uid);
    }
}
