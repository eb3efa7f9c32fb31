package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ProfileKeyContactPerson
 */
public class ProfileKeyContactPerson extends BaseIdentity {

    private static final long serialVersionUID = 592014872462358739L;

    public ProfileKeyContactPerson() {
        super();
    }

    public ProfileKeyContactPerson(String uid) {
        super(uid);
    }
}
