package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * AuthorityLetter
 */
public class AuthorityLetter extends BaseIdentity {

    private static final long serialVersionUID = 438868913225518313L;

    public AuthorityLetter() {
        super();
    }

    public AuthorityLetter(String uid) {
        super(uid);
    }
}
