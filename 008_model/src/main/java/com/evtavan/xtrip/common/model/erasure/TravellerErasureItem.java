package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * TravellerErasureItem
 */
public class TravellerErasureItem extends ErasureItem {

    private static final long serialVersionUID = -709680486839675973L;

    public TravellerErasureItem() {
        super();
    }

    public TravellerErasureItem(String uid) {
        super(uid);
    }
}
