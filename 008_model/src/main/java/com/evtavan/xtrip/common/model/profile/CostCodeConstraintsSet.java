package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * CostCodeConstraintsSet
 */
public class CostCodeConstraintsSet extends BaseIdentity {

    private static final long serialVersionUID = 346586215087157972L;

    public CostCodeConstraintsSet() {
        super();
    }

    public CostCodeConstraintsSet(String uid) {
        super(uid);
    }
}
