package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * FinanceRestrictions
 */
public class FinanceRestrictions extends BaseIdentity {

    private static final long serialVersionUID = 704728362492298606L;

    public FinanceRestrictions() {
        super();
    }

    public FinanceRestrictions(String uid) {
        super(uid);
    }
}
