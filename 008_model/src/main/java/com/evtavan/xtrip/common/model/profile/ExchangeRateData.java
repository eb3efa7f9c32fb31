package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ExchangeRateData
 */
public class ExchangeRateData extends BaseIdentity {

    private static final long serialVersionUID = 257483437215341231L;

    public ExchangeRateData() {
        super();
    }

    public ExchangeRateData(String uid) {
        super(uid);
    }
}
