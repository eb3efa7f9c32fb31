package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * OrganizationReplaceDetailsType
 */
public class OrganizationReplaceDetailsType extends BaseIdentity {

    private static final long serialVersionUID = -691844842632213471L;

    public OrganizationReplaceDetailsType() {
        super();
    }

    public OrganizationReplaceDetailsType(String uid) {
        super(uid);
    }
}
