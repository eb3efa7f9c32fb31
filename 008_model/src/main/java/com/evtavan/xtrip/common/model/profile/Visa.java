package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * Visa
 */
public class Visa extends BaseIdentity {

    private static final long serialVersionUID = 153436666033099144L;

    public Visa() {
        super();
    }

    public Visa(String uid) {
        super(uid);
    }
}
