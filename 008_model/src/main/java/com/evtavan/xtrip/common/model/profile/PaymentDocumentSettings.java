package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PaymentDocumentSettings
 */
public class PaymentDocumentSettings extends BaseIdentity {

    private static final long serialVersionUID = 183618893836158785L;

    public PaymentDocumentSettings() {
        super();
    }

    public PaymentDocumentSettings(String uid) {
        super(uid);
    }
}
