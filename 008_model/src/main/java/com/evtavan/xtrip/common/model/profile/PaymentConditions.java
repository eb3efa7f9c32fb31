package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PaymentConditions
 */
public class PaymentConditions extends BaseIdentity {

    private static final long serialVersionUID = 65797460517203122L;

    public PaymentConditions() {
        super();
    }

    public PaymentConditions(String uid) {
        super(uid);
    }
}
