package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * CostCodeInfo
 */
public class CostCodeInfo extends BaseIdentity {

    private static final long serialVersionUID = 43887326203785607L;

    public CostCodeInfo() {
        super();
    }

    public CostCodeInfo(String uid) {
        super(uid);
    }
}
