package com.evtavan.xtrip.common.model.profile;

import org.w3c.dom.Element;

/**
 * CarBonusCard
 */
public class CarBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = -804751097987695737L;

    public CarBonusCard() {
        super();
    }

    public CarBonusCard(String uid) {
        super(uid);
    }
}
