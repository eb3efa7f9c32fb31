package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * Manager
 */
public class Manager extends BaseIdentity {

    private static final long serialVersionUID = 807233176418815319L;

    public Manager() {
        super();
    }

    public Manager(String uid) {
        super(uid);
    }
}
