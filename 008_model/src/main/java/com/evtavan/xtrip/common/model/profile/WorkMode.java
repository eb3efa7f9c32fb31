package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * WorkMode
 */
public class WorkMode extends BaseIdentity {

    private static final long serialVersionUID = 121780179830307121L;

    public WorkMode() {
        super();
    }

    public WorkMode(String uid) {
        super(uid);
    }
}
