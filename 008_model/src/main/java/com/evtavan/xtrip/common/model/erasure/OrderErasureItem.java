package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * OrderErasureItem
 */
public class OrderErasureItem extends ErasureItem {

    private static final long serialVersionUID = 131908239350917361L;

    public OrderErasureItem() {
        super();
    }

    public OrderErasureItem(String uid) {
        super(uid);
    }
}
