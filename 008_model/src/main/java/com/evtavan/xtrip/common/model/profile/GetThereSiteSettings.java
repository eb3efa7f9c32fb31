package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * GetThereSiteSettings
 */
public class GetThereSiteSettings extends BaseIdentity {

    private static final long serialVersionUID = 690582818046848024L;

    public GetThereSiteSettings() {
        super();
    }

    public GetThereSiteSettings(String uid) {
        super(uid);
    }
}
