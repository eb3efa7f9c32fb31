package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * CostCodeProperties
 */
public class CostCodeProperties extends BaseIdentity {

    private static final long serialVersionUID = -482392072418358012L;

    public CostCodeProperties() {
        super();
    }

    public CostCodeProperties(String uid) {
        super(uid);
    }
}
