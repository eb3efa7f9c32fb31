package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PaymentDocumentsProperties
 */
public class PaymentDocumentsProperties extends BaseIdentity {

    private static final long serialVersionUID = -821795242013500644L;

    public PaymentDocumentsProperties() {
        super();
    }

    public PaymentDocumentsProperties(String uid) {
        super(uid);
    }
}
