package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * BeneficiaryCode
 */
public class BeneficiaryCode extends BaseIdentity {

    private static final long serialVersionUID = -734651417914423428L;

    public BeneficiaryCode() {
        super();
    }

    public BeneficiaryCode(String uid) {
        super(uid);
    }
}
