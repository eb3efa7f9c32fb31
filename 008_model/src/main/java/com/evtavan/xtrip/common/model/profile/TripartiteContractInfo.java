package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * TripartiteContractInfo
 */
public class TripartiteContractInfo extends BaseIdentity {

    private static final long serialVersionUID = 219380560819178591L;

    public TripartiteContractInfo() {
        super();
    }

    public TripartiteContractInfo(String uid) {
        super(uid);
    }
}
