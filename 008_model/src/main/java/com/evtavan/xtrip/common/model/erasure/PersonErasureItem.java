package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * PersonErasureItem
 */
public class PersonErasureItem extends ErasureItem {

    private static final long serialVersionUID = 1068523990646104588L;

    public PersonErasureItem() {
        super();
    }

    public PersonErasureItem(String uid) {
        super(uid);
    }
}
