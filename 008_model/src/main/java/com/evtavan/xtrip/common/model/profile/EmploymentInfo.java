package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * EmploymentInfo
 */
public class EmploymentInfo extends BaseIdentity {

    private static final long serialVersionUID = 21761170094122376L;

    public EmploymentInfo() {
        super();
    }

    public EmploymentInfo(String uid) {
        super(uid);
    }
}
