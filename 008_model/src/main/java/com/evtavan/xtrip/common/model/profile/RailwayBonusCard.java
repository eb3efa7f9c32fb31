package com.evtavan.xtrip.common.model.profile;

import org.w3c.dom.Element;

/**
 * RailwayBonusCard
 */
public class RailwayBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 215881145258414641L;

    public RailwayBonusCard() {
        super();
    }

    public RailwayBonusCard(String uid) {
        super(uid);
    }
}
