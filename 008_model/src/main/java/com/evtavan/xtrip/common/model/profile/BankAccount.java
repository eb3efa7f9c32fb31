package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * BankAccount
 */
public class BankAccount extends BaseIdentity {

    private static final long serialVersionUID = 277309074766735733L;

    public BankAccount() {
        super();
    }

    public BankAccount(String uid) {
        super(uid);
    }
}
