package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * Correspondence
 */
public class Correspondence extends BaseIdentity {

    private static final long serialVersionUID = 237243151586707547L;

    public Correspondence() {
        super();
    }

    public Correspondence(String uid) {
        super(uid);
    }
}
