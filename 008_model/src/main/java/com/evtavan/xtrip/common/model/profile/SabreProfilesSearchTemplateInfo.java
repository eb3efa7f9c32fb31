package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesSearchTemplateInfo
 */
public class SabreProfilesSearchTemplateInfo extends BaseIdentity {

    private static final long serialVersionUID = 231040201819306507L;

    public SabreProfilesSearchTemplateInfo() {
        super();
    }

    public SabreProfilesSearchTemplateInfo(String uid) {
        super(uid);
    }
}
