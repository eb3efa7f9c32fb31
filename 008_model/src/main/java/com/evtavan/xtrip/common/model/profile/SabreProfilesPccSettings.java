package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesPccSettings
 */
public class SabreProfilesPccSettings extends BaseIdentity {

    private static final long serialVersionUID = 6224124063481552L;

    public SabreProfilesPccSettings() {
        super();
    }

    public SabreProfilesPccSettings(String uid) {
        super(uid);
    }
}
