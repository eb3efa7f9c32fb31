package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * Passport
 */
public class Passport extends BaseIdentity {

    private static final long serialVersionUID = -1007700955977510675L;

    public Passport() {
        super();
    }

    public Passport(String uid) {
        super(uid);
    }
}
