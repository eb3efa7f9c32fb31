package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * ShipmentProperties
 */
public class ShipmentProperties extends BaseIdentity {

    private static final long serialVersionUID = -728004603233819817L;

    private boolean createAfterShipmentDateOnly;

    public ShipmentProperties() {
        super();
    }

    public ShipmentProperties(String uid) {
        super(uid);
    }

    public boolean isCreateAfterShipmentDateOnly() {
        return createAfterShipmentDateOnly;
    }

    public void setCreateAfterShipmentDateOnly(boolean value) {
        createAfterShipmentDateOnly = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "createAfterShipmentDateOnly", createAfterShipmentDateOnly);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        createAfterShipmentDateOnly = XHelper.readBoolean(elm, "createAfterShipmentDateOnly", false);
    }
}
