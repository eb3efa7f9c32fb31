package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * FinanceDocumentSettings
 */
public class FinanceDocumentSettings extends BaseIdentity {

    private static final long serialVersionUID = -903538847281726302L;

    public FinanceDocumentSettings() {
        super();
    }

    public FinanceDocumentSettings(String uid) {
        super(uid);
    }
}
