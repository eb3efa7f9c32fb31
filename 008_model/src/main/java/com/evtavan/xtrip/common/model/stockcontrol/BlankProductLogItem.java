package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * BlankProductLogItem
 */
public class BlankProductLogItem extends BaseIdentity {

    private static final long serialVersionUID = 1002551809891585327L;

    public BlankProductLogItem() {
        super();
    }

    public BlankProductLogItem(String uid) {
        super(uid);
    }
}
