package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfileLoadProfilesTaskConfiguration
 */
public class SabreProfileLoadProfilesTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = 286183313574630442L;

    public SabreProfileLoadProfilesTaskConfiguration() {
        super();
    }

    public SabreProfileLoadProfilesTaskConfiguration(String uid) {
        super(uid);
    }
}
