package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PersonCostCode
 */
public class PersonCostCode extends BaseIdentity {

    private static final long serialVersionUID = 658251235490722075L;

    public PersonCostCode() {
        super();
    }

    public PersonCostCode(String uid) {
        super(uid);
    }
}
