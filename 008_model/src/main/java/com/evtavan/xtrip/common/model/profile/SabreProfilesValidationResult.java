package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesValidationResult
 */
public class SabreProfilesValidationResult extends BaseIdentity {

    private static final long serialVersionUID = 409545322799276459L;

    public SabreProfilesValidationResult() {
        super();
    }

    public SabreProfilesValidationResult(String uid) {
        super(uid);
    }
}
