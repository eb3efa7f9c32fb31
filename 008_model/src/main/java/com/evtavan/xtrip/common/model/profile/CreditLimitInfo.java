package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * CreditLimitInfo
 */
public class CreditLimitInfo extends BaseIdentity {

    private static final long serialVersionUID = 989550752407471258L;

    public CreditLimitInfo() {
        super();
    }

    public CreditLimitInfo(String uid) {
        super(uid);
    }
}
