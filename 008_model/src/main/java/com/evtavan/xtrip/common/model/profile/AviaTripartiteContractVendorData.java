package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * AviaTripartiteContractVendorData
 */
public class AviaTripartiteContractVendorData extends BaseIdentity {

    private static final long serialVersionUID = -375272763397562424L;

    public AviaTripartiteContractVendorData() {
        super();
    }

    public AviaTripartiteContractVendorData(String uid) {
        super(uid);
    }
}
