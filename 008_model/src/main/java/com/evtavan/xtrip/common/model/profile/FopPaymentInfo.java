package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * FopPaymentInfo
 */
public class FopPaymentInfo extends BaseIdentity {

    private static final long serialVersionUID = -334017987717007518L;

    public FopPaymentInfo() {
        super();
    }

    public FopPaymentInfo(String uid) {
        super(uid);
    }
}
