package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * CwtOrganizationData
 */
public class CwtOrganizationData extends BaseIdentity {

    private static final long serialVersionUID = 64303176737769686L;

    public CwtOrganizationData() {
        super();
    }

    public CwtOrganizationData(String uid) {
        super(uid);
    }
}
