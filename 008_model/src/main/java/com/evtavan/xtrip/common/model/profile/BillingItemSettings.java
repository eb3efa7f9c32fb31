package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * BillingItemSettings
 */
public class BillingItemSettings extends BaseIdentity {

    private static final long serialVersionUID = 1005810755541068831L;

    public BillingItemSettings() {
        super();
    }

    public BillingItemSettings(String uid) {
        super(uid);
    }
}
