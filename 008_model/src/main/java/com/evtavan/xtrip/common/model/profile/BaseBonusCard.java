package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * BaseBonusCard
 */
public abstract class BaseBonusCard extends BaseIdentity {

    private static final long serialVersionUID = 981744474030173254L;

    protected BaseBonusCard() {
        super();
    }

    protected BaseBonusCard(String uid) {
        super(uid);
    }
}
