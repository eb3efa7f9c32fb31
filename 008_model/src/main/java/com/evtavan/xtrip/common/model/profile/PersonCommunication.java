package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PersonCommunication
 */
public class PersonCommunication extends BaseIdentity {

    private static final long serialVersionUID = 603102463747887931L;

    public PersonCommunication() {
        super();
    }

    public PersonCommunication(String uid) {
        super(uid);
    }
}
