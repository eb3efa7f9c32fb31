package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PNRBuilderSettings
 */
public class PNRBuilderSettings extends BaseIdentity {

    private static final long serialVersionUID = 379779168964642051L;

    public PNRBuilderSettings() {
        super();
    }

    public PNRBuilderSettings(String uid) {
        super(uid);
    }
}
