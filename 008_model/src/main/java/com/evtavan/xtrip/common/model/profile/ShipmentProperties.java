package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ShipmentProperties
 */
public class ShipmentProperties extends BaseIdentity {

    private static final long serialVersionUID = -728004603233819817L;

    public ShipmentProperties() {
        super();
    }

    public ShipmentProperties(String uid) {
        super(uid);
    }
}
