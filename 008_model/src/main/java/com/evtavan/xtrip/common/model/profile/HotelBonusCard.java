package com.evtavan.xtrip.common.model.profile;

import org.w3c.dom.Element;

/**
 * HotelBonusCard
 */
public class HotelBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 453351371592078932L;

    public HotelBonusCard() {
        super();
    }

    public HotelBonusCard(String uid) {
        super(uid);
    }
}
