package com.evtavan.xtrip.common.model.profile;

import org.w3c.dom.Element;

/**
 * AirlineBonusCard
 */
public class AirlineBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 435770899058028109L;

    public AirlineBonusCard() {
        super();
    }

    public AirlineBonusCard(String uid) {
        super(uid);
    }
}
