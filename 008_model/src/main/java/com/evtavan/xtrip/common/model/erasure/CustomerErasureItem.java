package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * CustomerErasureItem
 */
public class CustomerErasureItem extends ErasureItem {

    private static final long serialVersionUID = -928076191026504888L;

    public CustomerErasureItem() {
        super();
    }

    public CustomerErasureItem(String uid) {
        super(uid);
    }
}
