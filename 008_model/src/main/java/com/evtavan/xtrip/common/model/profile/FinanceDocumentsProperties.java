package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * FinanceDocumentsProperties
 */
public class FinanceDocumentsProperties extends BaseIdentity {

    private static final long serialVersionUID = 30249514976240407L;

    public FinanceDocumentsProperties() {
        super();
    }

    public FinanceDocumentsProperties(String uid) {
        super(uid);
    }
}
