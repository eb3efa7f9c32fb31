package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * GetThereSubsiteSettings
 */
public class GetThereSubsiteSettings extends BaseIdentity {

    private static final long serialVersionUID = 74628819633869554L;

    public GetThereSubsiteSettings() {
        super();
    }

    public GetThereSubsiteSettings(String uid) {
        super(uid);
    }
}
